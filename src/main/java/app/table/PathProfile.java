package app.table;

/**
 * A named routing profile: the components a RouteHost routes with, one per component interface;
 * only the PathCalculator and the BendHandler are never null.
 */
final class PathProfile {
    final String name;
    ObstacleMap obstacleMap;
    NodeFactory nodeFactory;
    CostModel costModel;
    HeuristicFunction heuristic;
    Neighborhood neighborhood;
    PathCalculator pathCalculator;
    NodeCache nodeCache;
    PathSmoother pathSmoother;
    PathSplitter pathSplitter;
    PathConnector pathConnector;
    BendHandler bendHandler;
    RouteSearch routeSearch;
    GridLayout gridLayout;
    PathRouter pathRouter;
    BendListener bendListener;
    RoutedPath routedPath;

    PathProfile(String name) {
        this.name = name;
    }
}
