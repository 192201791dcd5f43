package app.graph;

import app.options.OptionSet;
import app.table.DrawableHost;
import app.table.RoutingGraph;
import graph.layout.ports.transform.GraphTransformer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A Swing action on the graph of a view, named by its key: it has options, created once by
 * createOptions, and performing it applies them.
 */
public abstract class AbstractGraphAction extends AbstractAction {
    private DrawableHost view;
    private OptionSet options;

    protected AbstractGraphAction(String name) {
        super(name);
    }

    public String getName() {
        return (String) getValue(NAME);
    }

    public DrawableHost getView() {
        return view;
    }

    public void setView(DrawableHost view) {
        this.view = view;
    }

    public RoutingGraph getGraph() {
        return view.getGraph();
    }

    public OptionSet getOptions() {
        if (options == null) {
            options = createOptions();
        }
        return options;
    }

    public abstract OptionSet createOptions();

    public abstract void applyOptions();

    /**
     * Runs the layouter on the graph, then repaints the view.
     */
    protected void applyLayout(GraphTransformer layouter) {
        layouter.doLayout(getGraph());
        view.repaint();
    }

    public void actionPerformed(ActionEvent event) {
        applyOptions();
    }
}
