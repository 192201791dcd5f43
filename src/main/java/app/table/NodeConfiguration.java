package app.table;

/**
 * A named node configuration: the components a GenericNodeRealizer uses, one per component
 * interface, each null when the configuration has none.
 */
final class NodeConfiguration {
    final String name;
    NodeRenderer renderer;
    HitTest hitTest;
    IntersectionTest intersectionTest;
    OutlineProvider outlineProvider;
    HandleRenderer handleRenderer;
    HandleHitTest handleHitTest;
    BoundsCalculator boundsCalculator;
    EditorProvider editorProvider;
    SizeConstraintProvider sizeConstraintProvider;
    LayerHandler layerHandler;
    UserDataHandler userDataHandler;
    app.table.extension.PortProvider portProvider;
    LabelHandler labelHandler;
    ShapePainter shapePainter;
    SelectionHandler selectionHandler;
    DragHandler dragHandler;
    SnapHandler snapHandler;

    NodeConfiguration(String name) {
        this.name = name;
    }
}
