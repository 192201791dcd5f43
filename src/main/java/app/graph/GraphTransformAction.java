/*
 * Configures and runs one graph transformation (mirror on either axis, rotate, scale or translate)
 * through a single GraphTransformer kept for the life of the action. createOptions builds the
 * option set from the transformer's current settings, and the binder ties the rotate, scale and
 * translate groups to the matching operation value. applyOptions copies the chosen values back
 * into the transformer, may swap in a best-fit rotation angle worked out from the view size, and
 * passes the transformer to applyLayout.
 */
package app.graph;

import app.options.OptionBinder;
import app.options.OptionGroup;
import app.options.OptionSet;
import graph.layout.ports.transform.GraphTransformer;

import java.awt.Dimension;

public class GraphTransformAction extends AbstractGraphAction {
	/**
	 * Records whether the last apply used best-fit rotation, so the next createOptions shows that
	 * box checked.
	 */
	private boolean bestFitRotationApplied = false;
	
	private static final String translateXKey = "TRANSLATE_X";
	private static final String translateYKey = "TRANSLATE_Y";
	private static final String scaleFactorKey = "SCALE_FACTOR";
	private static final String actOnSelectionOnlyKey = "ACT_ON_SELECTION_ONLY";
	private static final String scaleNodeSizeKey = "SCALE_NODE_SIZE";
	private static final String bestFitRotationKey = "APPLY_BEST_FIT_ROTATION";	
	private static final String rotationAngleKey = "ROTATION_ANGLE";
	private static final String operationKey = "OPERATION";
	private static final String graphTransformerKey = "GRAPH_TRANSFORMER";
	private static final String translateKey = "TRANSLATE";
	private static final String scaleKey = "SCALE";
	private static final String rotateKey = "ROTATE";
	private static final String mirrorYKey = "MIRROR_ON_Y-AXIS";
	private static final String mirrorXKey = "MIRROR_ON_X-AXIS";
	
	private GraphTransformer transformer = new GraphTransformer();
	private static String[] operationNames;
	 static {
		operationNames = new String[]{mirrorXKey, mirrorYKey, rotateKey, scaleKey, translateKey};
	}

	public GraphTransformAction() {
		super(graphTransformerKey);
	}
	
	public OptionSet createOptions() {
		OptionSet opts = new OptionSet(getName());
		// The preselected operation is whatever the transformer last ran.
		opts.addEnum(operationKey, operationNames, transformer.getOperation());
		
		OptionBinder binder = new OptionBinder(opts);
		
		opts.addBool(actOnSelectionOnlyKey, false);
				
		OptionGroup grp = new OptionGroup();
		binder.bindGroup(operationKey, rotateKey, grp);
		grp.setAttribute("OptionGroup.title", rotateKey);
		// The cast drops any fractional part of the stored angle, so a best-fit angle of 37.8
		// would show as 37.
		grp.addItem(opts.addInt(rotationAngleKey, (int) transformer.getRotationAngle(), -360, 360));
		grp.addItem(opts.addBool(bestFitRotationKey, bestFitRotationApplied));
		
		grp = new OptionGroup();
		binder.bindGroup(operationKey, scaleKey, grp);
		grp.setAttribute("OptionGroup.title", scaleKey);
		grp.addItem(opts.addDouble(scaleFactorKey, transformer.getScaleFactor(), 0.1, 10.0));
		grp.addItem(opts.addBool(scaleNodeSizeKey, transformer.isScaleNodeSize()));
		
		grp = new OptionGroup();
		binder.bindGroup(operationKey, translateKey, grp);
		grp.setAttribute("OptionGroup.title", translateKey);
		grp.addItem(opts.addDouble(translateXKey, transformer.getTranslateX()));
		grp.addItem(opts.addDouble(translateYKey, transformer.getTranslateY()));	
		
		return opts;
	}
	
	public void applyOptions() {
		OptionSet opts = getOptions();
		transformer.setOperation(opts.getEnum(operationKey));
		// Every field is copied whatever the operation, so values of inactive groups are kept for
		// later dialogs.
		transformer.setRotationAngle(opts.getInt(rotationAngleKey));
		transformer.setScaleFactor(opts.getDouble(scaleFactorKey));
		transformer.setScaleNodeSize(opts.getBool(scaleNodeSizeKey));
		transformer.setTranslateX(opts.getDouble(translateXKey));
		transformer.setTranslateY(opts.getDouble(translateYKey));
		transformer.setSelectionOnly(opts.getBool(actOnSelectionOnlyKey));
		// best-fit rotation needs the view's size to compute the angle
		if(opts.getBool(bestFitRotationKey) 
			&& opts.getString(operationKey).equals(rotateKey)
			&& getView() != null)
		{						
			bestFitRotationApplied = true;						
			Dimension d = getView().getSize();			
			// Replaces the user's angle set above, and needs a view for its width and height.
			transformer.setRotationAngle(GraphTransformer.findBestFitRotationAngle(getGraph(), d.width, d.height));
			if(ActionFlags.resetAfterApply)  {
				// With this flag set, the box reappears unchecked even though best-fit rotation
				// was used this time.
				bestFitRotationApplied = false;
			}
		}		
		else {
			bestFitRotationApplied = false;
		}
		applyLayout(transformer);	}
}
