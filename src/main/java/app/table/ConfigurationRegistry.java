package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Helper class for dealing with the configurations of
 * GenericNodeRealizer.
 */
public final class ConfigurationRegistry {
    private final NodeConfiguration defaultConfiguration;
    /**
     * Keys are configuration names and values are the NodeConfiguration prototypes built from
     * them.
     */
    Map configurations;
    Set configurationNames;

    ConfigurationRegistry() {
        // This default is not put in the map, so getConfiguration("DEFAULT") throws unless a
        // configuration of that name was added.
        defaultConfiguration = new NodeConfiguration("DEFAULT");
        configurations = new HashMap();
        // A read-only live view of the map's keys, so it reflects later additions and removals
        // without being rebuilt.
        configurationNames = Collections.unmodifiableSet(configurations.keySet());
    }

    /**
     * Factory method for map that holds all state objects.
     * @return Map of state objects
     */
    public Map newMap() {
        return new HashMap();
    }

    /**
     * Adds a configuration to the internal registry.
     * @param configuration Maps Class objects to state objects
     */
    public void addConfiguration(String configurationName, Map configuration) {
        NodeConfiguration prototype = createConfiguration(configurationName, configuration);
        this.configurations.put(configurationName, prototype);
    }

    /**
     * Gets a state object for the given type and configuration.
     * @param configurationKey the configuration to use
     * @param styleType specifies what type of state object to return
     * @return state object for the given type and configuration, or null if
     *         the configuration or the type is unknown
     */
    public Object getByType(String configurationKey, Class styleType) {
        final NodeConfiguration instance =
                (NodeConfiguration) configurations.get(configurationKey);

        if (instance != null) {
            if (styleType == NodeRenderer.class) {
                return instance.renderer;
            } else if (styleType == HitTest.class) {
                return instance.hitTest;
            } else if (styleType == IntersectionTest.class) {
                return instance.intersectionTest;
            } else if (styleType == OutlineProvider.class) {
                return instance.outlineProvider;
            } else if (styleType == HandleRenderer.class) {
                return instance.handleRenderer;
            } else if (styleType == HandleHitTest.class) {
                return instance.handleHitTest;
            } else if (styleType == BoundsCalculator.class) {
                return instance.boundsCalculator;
            } else if (styleType == EditorProvider.class) {
                return instance.editorProvider;
            } else if (styleType == SizeConstraintProvider.class) {
                return instance.sizeConstraintProvider;
            } else if (styleType == LayerHandler.class) {
                return instance.layerHandler;
            } else if (styleType == UserDataHandler.class) {
                return instance.userDataHandler;
            } else if (styleType == app.table.extension.PortProvider.class) {
                return instance.portProvider;
            } else if (styleType == LabelHandler.class) {
                return instance.labelHandler;
            } else if (styleType == ShapePainter.class) {
                return instance.shapePainter;
            } else if (styleType == SelectionHandler.class) {
                return instance.selectionHandler;
            } else if (styleType == DragHandler.class) {
                return instance.dragHandler;
            } else if (styleType == SnapHandler.class) {
                return instance.snapHandler;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Gets the default configuration.
     * @return Returns the defaultConfiguration.
     */
    NodeConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * Gets a prototype configuration by name.
     */
    NodeConfiguration getConfiguration(String configurationKey) {
        final NodeConfiguration p = (NodeConfiguration) this.configurations.
                     get(configurationKey);
        if (p == null) {
            throw new IllegalArgumentException(
                    "Given configuration for GenericNodeRealizer does not exist: \"" +
                    configurationKey + "\"");
        } else {
            return p;
        }
    }

    /**
     * Sets the configuration of the GenericNodeRealizer
     * @param configuration The configuration to set.
     */
    public void setConfiguration(GenericNodeRealizer realizer, String configuration) {
        final NodeConfiguration prototype = getConfiguration(configuration);
        // Identity check: setting the same prototype again skips reconfiguring, invalidating and
        // repainting.
        if (realizer.configuration != prototype) {
            realizer.configuration = prototype;
            applyConfiguration(realizer);
        }
    }

    /**
     * Gets the currently registered configuration names.
     */
    public Set getConfigurationNames() {
        return configurationNames;
    }

    /**
     * Realizers already using the removed prototype keep their reference to it.
     */
    public void removeConfiguration(String configurationName) {
        this.configurations.remove(configurationName);
    }

    /**
     * Applies the configuration that has been set manually to the GenericNodeRealizer
     */
    static void applyConfiguration(final GenericNodeRealizer realizer) {
        // The shape painter is configured before invalidate and repaint so the repaint sees the
        // configured state.
        final ShapePainter shapePainter = realizer.configuration.shapePainter;
        if (shapePainter != null) {
            shapePainter.configure(realizer);
        }
        realizer.invalidate();
        realizer.repaint();
    }

    /**
     * Overrides the configuration of the given GenericNodeRealizer instance
     * with a new configuration.
     */
    static void applyNewConfiguration(final GenericNodeRealizer realizer,
                                      String configurationName, Map configuration) {
        realizer.configuration = createConfiguration(configurationName, configuration);
        applyConfiguration(realizer);
    }

    /**
     * Creates a new state container that contains the given state objects.
     */
    private static NodeConfiguration createConfiguration(
        String configurationName, Map configuration) {
        final NodeConfiguration result =
                new NodeConfiguration(configurationName);


        result.renderer = (NodeRenderer) configuration.get(NodeRenderer.class);

        result.hitTest = (HitTest) configuration.get(HitTest.class);

        result.intersectionTest =
                (IntersectionTest) configuration.get(IntersectionTest.class);

        result.outlineProvider = (OutlineProvider) configuration.get(OutlineProvider.class);

        result.handleRenderer = (HandleRenderer) configuration.get(HandleRenderer.class);

        result.handleHitTest = (HandleHitTest) configuration.get(HandleHitTest.class);

        result.boundsCalculator =
                (BoundsCalculator) configuration.get(BoundsCalculator.class);

        result.editorProvider = (EditorProvider) configuration.get(EditorProvider.class);

        result.sizeConstraintProvider = (SizeConstraintProvider) configuration.get(SizeConstraintProvider.class);

        result.layerHandler =
                (LayerHandler) configuration.get(LayerHandler.class);

        result.userDataHandler = (UserDataHandler) configuration.get(UserDataHandler.class);

        result.portProvider =
                (app.table.extension.PortProvider) configuration.get(
                        app.table.extension.PortProvider.class);

        result.labelHandler = (LabelHandler) configuration.get(LabelHandler.class);

        result.shapePainter =
                (ShapePainter) configuration.get(ShapePainter.class);

        result.selectionHandler = (SelectionHandler) configuration.get(SelectionHandler.class);

        result.dragHandler = (DragHandler) configuration.get(DragHandler.class);

        result.snapHandler = (SnapHandler) configuration.get(SnapHandler.class);

        return result;
    }
}
