/*
 * Keeps named routing profiles, each a set of pluggable routing components, and switches a
 * RouteHost between them. addProfile builds a PathProfile from a map keyed by interface class and
 * stores it under its name. getComponent reads single components back, and applyProfile installs a
 * stored profile on a host, attaches its router and refreshes the host. A separate default profile
 * holds only the two required components and is never stored in the name map.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouterRegistry {

    /**
     * Profile name to PathProfile; its key set backs profileNames.
     */
    Map profiles;
    private final PathProfile defaultProfile;
    /**
     * Unmodifiable live view of the profile map's keys, so later adds and removes show through it.
     */
    Set profileNames;

    // Components are looked up by their interface class.
    public void addProfile(String name, Map components) {
        PathProfile profile = new PathProfile(name);
        profile.obstacleMap = (ObstacleMap) components.get(ObstacleMap.class);
        profile.nodeFactory = (NodeFactory) components.get(NodeFactory.class);
        profile.costModel = (CostModel) components.get(CostModel.class);
        profile.heuristic = (HeuristicFunction) components.get(HeuristicFunction.class);
        profile.neighborhood = (Neighborhood) components.get(Neighborhood.class);
        profile.pathCalculator = (PathCalculator) components.get(PathCalculator.class);
        profile.nodeCache = (NodeCache) components.get(NodeCache.class);
        profile.pathSmoother = (PathSmoother) components.get(PathSmoother.class);
        profile.pathSplitter = (PathSplitter) components.get(PathSplitter.class);
        profile.pathConnector = (PathConnector) components.get(PathConnector.class);
        profile.bendHandler = (BendHandler) components.get(BendHandler.class);
        profile.routeSearch = (RouteSearch) components.get(RouteSearch.class);
        profile.gridLayout = (GridLayout) components.get(GridLayout.class);
        profile.pathRouter = (PathRouter) components.get(PathRouter.class);
        profile.bendListener = (BendListener) components.get(BendListener.class);
        profile.routedPath = (RoutedPath) components.get(RoutedPath.class);
        // Both required checks run before the put, so a rejected profile never enters the
        // registry.
        if(profile.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if(profile.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        profiles.put(name, profile);
    }

    /**
     * Returns null for an unknown profile name or an unlisted type.
     */
    public Object getComponent(String name, Class type) {
        PathProfile profile = (PathProfile) profiles.get(name);
        if(profile == null) {
            return null;
        }
        // Matching is by exact class identity, so an implementation class such as
        // DefaultBendHandler.class matches nothing and yields null.
        if(type == ObstacleMap.class) {
            return profile.obstacleMap;
        }
        if(type == NodeFactory.class) {
            return profile.nodeFactory;
        }
        if(type == CostModel.class) {
            return profile.costModel;
        }
        if(type == HeuristicFunction.class) {
            return profile.heuristic;
        }
        if(type == Neighborhood.class) {
            return profile.neighborhood;
        }
        if(type == PathCalculator.class) {
            return profile.pathCalculator;
        }
        if(type == NodeCache.class) {
            return profile.nodeCache;
        }
        if(type == PathSmoother.class) {
            return profile.pathSmoother;
        }
        if(type == PathSplitter.class) {
            return profile.pathSplitter;
        }
        if(type == PathConnector.class) {
            return profile.pathConnector;
        }
        if(type == BendHandler.class) {
            return profile.bendHandler;
        }
        if(type == RouteSearch.class) {
            return profile.routeSearch;
        }
        if(type == GridLayout.class) {
            return profile.gridLayout;
        }
        if(type == PathRouter.class) {
            return profile.pathRouter;
        }
        if(type == BendListener.class) {
            return profile.bendListener;
        }
        if(type == RoutedPath.class) {
            return profile.routedPath;
        }
        return null;
    }

    /**
     * The default profile is not in the profile map, so applyProfile and removeProfile cannot
     * reach it by name.
     */
    PathProfile getDefaultProfile() {
        return defaultProfile;
    }

    /**
     * Throws IllegalArgumentException for an unknown name.
     */
    public void applyProfile(RouteHost routeHost, String name) {
        PathProfile profile = (PathProfile) profiles.get(name);
        if(profile == null) {
            throw new IllegalArgumentException();
        }
        // Reapplying the profile a host already has skips both attach and refresh.
        if(RouteHost.getProfile(routeHost) == profile) {
            return;
        }
        RouteHost.setProfile(routeHost, profile);
        // The router is read back from the host after setting the profile; a profile without a
        // router is applied without attaching anything.
        PathRouter router = RouteHost.getProfile(routeHost).pathRouter;
        if(router != null) {
            router.attach(routeHost);
        }
        routeHost.refresh();
    }

    public Set getProfileNames() {
        return profileNames;
    }

    /**
     * Removing a name that is not present leaves the map unchanged.
     */
    public void removeProfile(String key) {
        profiles.remove(key);
    }

    RouterRegistry() {
        defaultProfile = new PathProfile("DEFAULT");
        defaultProfile.bendHandler = new DefaultBendHandler();
        defaultProfile.pathCalculator = new DefaultPathCalculator();
        profiles = new HashMap();
        // Created after the map exists, because the view wraps that map's key set.
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * Returns a new map with new instances on each call, holding the two components addProfile
     * requires, so callers can add their own entries and pass it to addProfile.
     */
    public Map defaultHandlers() {
        Map handlers = new HashMap();
        handlers.put(BendHandler.class, new DefaultBendHandler());
        handlers.put(PathCalculator.class, new DefaultPathCalculator());
        return handlers;
    }
}
