package app.table;

import b.j.b.EdgePortInfo;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A port of a node realizer, which edges' route points can be bound to as source or target port.
 */
public class PortHandle implements EdgePortInfo {
    private static final Map sourcePorts = new WeakHashMap();
    private static final Map targetPorts = new WeakHashMap();

    RouterOptions owner;

    /**
     * The realizer this port was added to, or null.
     */
    public RouterOptions getOwner() {
        return owner;
    }

    /**
     * Binds this port as the source port of the edge of that route point.
     */
    public void setSourceLocation(RoutePoint routePoint) {
        sourcePorts.put(routePoint, this);
    }

    /**
     * Binds this port as the target port of the edge of that route point.
     */
    public void setTargetLocation(RoutePoint routePoint) {
        targetPorts.put(routePoint, this);
    }

    public static PortHandle sourcePort(RoutePoint routePoint) {
        return (PortHandle) sourcePorts.get(routePoint);
    }

    public static PortHandle targetPort(RoutePoint routePoint) {
        return (PortHandle) targetPorts.get(routePoint);
    }
}
