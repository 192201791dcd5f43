/*
 * Checks the shared RouterRegistry behind RouteHost, with a profile built from the default
 * handlers plus a custom PathRouter and found by name. Applying it attaches the router and
 * repaints once, and applying it again does nothing. An unknown profile, or one without
 * PathCalculator or BendHandler, is rejected.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.geom.Rectangle2D;
import java.util.Map;
import org.junit.Test;

public class RouterRegistryTest {
    /**
     * Records attach and repaint calls so their order and count can be checked.
     */
    private final StringBuffer log = new StringBuffer();

    @Test
    public void applyProfileAttachesRouterThenRefreshesOnce() {
        RouterRegistry registry = RouteHost.getRegistry();
        Map components = registry.defaultHandlers();
        final PathRouter router = new PathRouter() {
            public void attach(RouteHost host) {
                log.append("attach ");
            }
        };
        components.put(PathRouter.class, router);
        registry.addProfile("orthogonal", components);
        assertTrue(registry.getProfileNames().contains("orthogonal"));
        assertSame(router, registry.getComponent("orthogonal", PathRouter.class));

        RouteHost host = new RouteHost();
        host.setView(new DrawableHost(new RoutingGraph()) {
            public void repaint() {
                log.append("repaint ");
            }
        });
        host.addPoint(0, 0);
        host.addPoint(10, 0);
        host.addPoint(10, 5);
        registry.applyProfile(host, "orthogonal");
        assertEquals("attach repaint ", log.toString());
        // Bounds of the points (0, 0), (10, 0) and (10, 5): origin (0, 0), 10 wide and 5 high.
        assertEquals(new Rectangle2D.Double(0, 0, 10, 5), host.getPath().getBounds2D());

        // Reapplying the current profile calls neither attach nor repaint.
        registry.applyProfile(host, "orthogonal");
        assertEquals("attach repaint ", log.toString());
    }

    @Test
    public void unknownOrIncompleteProfilesThrow() {
        RouterRegistry registry = RouteHost.getRegistry();
        try {
            registry.applyProfile(new RouteHost(), "no such profile");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        Class[] required = {PathCalculator.class, BendHandler.class};
        for (int i = 0; i < required.length; i++) {
            Map components = registry.defaultHandlers();
            // Each pass drops one required component from a fresh default map; registration must
            // fail and leave no profile named incomplete.
            components.remove(required[i]);
            try {
                registry.addProfile("incomplete", components);
                fail();
            } catch (IllegalArgumentException expected) {
                assertTrue(!registry.getProfileNames().contains("incomplete"));
            }
        }
    }
}
