/*
 * Checks the shared configuration registry behind GenericNodeRealizer, where a named map of
 * implementations keyed by interface is registered and looked up. Selecting a configuration
 * configures the realizer, invalidates and repaints in that order, and selecting it again does
 * nothing. Copies carry the configuration, style and user data, and an unknown name throws and
 * keeps the old configuration.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Map;
import org.junit.Test;

public class ConfigurationRegistryTest {
    /**
     * Collects call names from the anonymous overrides so the order of calls can be compared.
     */
    private final StringBuffer log = new StringBuffer();

    @Test
    public void setConfigurationConfiguresInvalidatesAndRepaintsOnce() {
        ConfigurationRegistry registry = GenericNodeRealizer.getRegistry();
        Map map = registry.newMap();
        HitTest hitTest = new HitTest() {
        };
        map.put(HitTest.class, hitTest);
        map.put(ShapePainter.class, new ShapePainter() {
            public void configure(GenericNodeRealizer realizer) {
                log.append("configure ");
            }
        });
        registry.addConfiguration("round", map);
        assertTrue(registry.getConfigurationNames().contains("round"));
        assertSame(hitTest, registry.getByType("round", HitTest.class));

        GenericNodeRealizer realizer = new GenericNodeRealizer() {
            public void invalidate() {
                log.append("invalidate ");
            }
        };
        realizer.setView(new DrawableHost(new RoutingGraph()) {
            public void repaint() {
                log.append("repaint ");
            }
        });
        realizer.setConfiguration("round");
        assertEquals("configure invalidate repaint ", log.toString());
        assertEquals("round", realizer.getConfiguration());

        // The unchanged log shows that selecting the current name again is a no-op.
        realizer.setConfiguration("round");
        assertEquals("configure invalidate repaint ", log.toString());

        realizer.setStyle("bold");
        realizer.putUserData("k", "v");
        GenericNodeRealizer copy = (GenericNodeRealizer) realizer.copy();
        assertEquals("round", copy.getConfiguration());
        assertEquals("bold", copy.getStyle());
        assertEquals(realizer.getUserDataEntries(), copy.getUserDataEntries());
    }

    @Test
    public void unknownConfigurationThrowsAndKeepsTheOldOne() {
        GenericNodeRealizer realizer = new GenericNodeRealizer();
        try {
            realizer.setConfiguration("no such configuration");
            fail();
        } catch (IllegalArgumentException expected) {
            // DEFAULT is the configuration a new realizer starts with.
            assertEquals("DEFAULT", realizer.getConfiguration());
        }
    }
}
