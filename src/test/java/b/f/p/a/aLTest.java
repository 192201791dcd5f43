/*
 * Drives the layer compaction aL.a on hand-built layerings and checks where nodes end up. Gaps
 * between layers close, and members of a group move together unless the group is marked to keep
 * its layers, which also holds through a nested group. Partition rows keep their order, same-layer
 * and distance rules still hold, and node order within a layer and edge order at a node come back
 * as they were. The helpers put new nodes into numbered layers, register value maps on the graph
 * and find a node's layer by search, while the graph subclass answers the keep-layers key with the
 * field keep.
 */
package b.f.p.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests of the layer compaction through its public start aL.
 */
public class aLTest {
    /**
     * Null unless a test assigns it before building its nodes; groupedChain marks its group in it
     * only then.
     */
    private b.e.E keep;
    private final b.f.ak graph = new b.f.ak() {
        public b.e.k b(Object key) {
            // the provider of the groups that keep their layers, under the key aM looks up
            return key instanceof String && ((String) key).endsWith("KEEP_LAYERS_DPKEY") ? keep : super.b(key);
        }
    };
    private final e layers = new e();

    private b.e.o node(int layer) {
        b.e.o node = graph.w();
        // Pads the layering until index layer exists, so a node can start at layer 3 or 6 with
        // empty layers between that the compaction must remove.
        while (layers.a() <= layer) {
            layers.a((byte) 0, layers.a());
        }
        layers.b(layer).a(node);
        return node;
    }

    /**
     * Linear search over the layers; -1 when no layer holds node.
     */
    private int layer(b.e.o node) {
        for (int i = 0; i < layers.a(); i++) {
            if (layers.b(i).a().contains(node)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Registers a new map from graph.c_5() on the graph under key and returns it for filling.
     */
    private b.e.E provider(Object key) {
        b.e.E map = graph.c_5();
        graph.a(key, map);
        return map;
    }

    // a -> m -> c in layers 0, 3, 6 and a group of m and d (d in layer 5); returns {a, m, c, d}
    private b.e.o[] groupedChain() {
        b.e.o[] nodes = {node(0), node(3), node(6), node(5)};
        graph.a(nodes[0], nodes[1]);
        graph.a(nodes[1], nodes[2]);
        b.e.o group = graph.w();
        provider(b.f.d.f.b).a(group, true);
        b.e.E parents = provider(b.f.d.f.a);
        parents.a(nodes[1], group);
        parents.a(nodes[3], group);
        if (keep != null) {
            keep.a(group, true);
        }
        return nodes;
    }

    @Test
    public void chainWithGapsGetsOneLayerPerNode() {
        b.e.o first = node(0);
        b.e.o second = node(3);
        b.e.o third = node(6);
        graph.a(first, second);
        graph.a(second, third);
        aL.a(graph, layers);
        assertEquals(3, layers.a());
        assertEquals(0, layer(first));
        assertEquals(1, layer(second));
        assertEquals(2, layer(third));
        // the layerer's temporary edges are gone again
        assertNull(second.e().g());
        assertNull(second.d().c_3());
    }

    @Test
    public void groupMembersCloseUpTheirSpan() {
        b.e.o[] nodes = groupedChain();
        aL.a(graph, layers);
        // m at 3 and d at 5 share a group, so both close into layer 1 and c follows at 2.
        assertEquals(3, layers.a());
        assertEquals(1, layer(nodes[1]));
        assertEquals(1, layer(nodes[3]));
        assertEquals(2, layer(nodes[2]));
    }

    @Test
    public void groupThatKeepsItsLayersKeepsTheirOrder() {
        keep = graph.c_5();
        b.e.o[] nodes = groupedChain();
        aL.a(graph, layers);
        // With the group kept, d stays one layer below m instead of joining it.
        assertEquals(1, layer(nodes[1]));
        assertEquals(2, layer(nodes[3]));
        assertEquals(2, layer(nodes[2]));
    }

    @Test
    public void keptGroupKeepsTheLayersOfANestedGroupsMembers() {
        keep = graph.c_5();
        b.e.o x = node(0);
        b.e.o c1 = node(3);
        b.e.o h1 = node(2);
        b.e.o h2 = node(5);
        graph.a(h1, h2);
        graph.a(x, c1);
        b.e.o outer = graph.w();
        b.e.o inner = graph.w();
        b.e.E groups = provider(b.f.d.f.b);
        groups.a(outer, true);
        groups.a(inner, true);
        b.e.E parents = provider(b.f.d.f.a);
        parents.a(c1, outer);
        parents.a(inner, outer);
        parents.a(h1, inner);
        parents.a(h2, inner);
        keep.a(outer, true);
        aL.a(graph, layers);
        // The outer group is kept, so the nested group's members keep their order around c1: h1 at
        // 2, c1 at 3 and h2 at 5 stay in that order.
        assertTrue(layer(h1) < layer(c1));
        assertTrue(layer(c1) < layer(h2));
    }

    @Test
    public void partitionRowsStayInOrder() {
        b.f.i.f grid = new b.f.i.f();
        grid.a().add("upper");
        grid.a().add("lower");
        b.e.E cells = provider(b.f.i.f.f);
        b.e.o upper = node(0);
        b.e.o upper2 = node(2);
        b.e.o lower = node(4);
        cells.a(upper, new b.f.i.h(grid, "upper"));
        cells.a(upper2, new b.f.i.h(grid, "upper"));
        cells.a(lower, new b.f.i.h(grid, "lower"));
        // No edges join these nodes; only the row order puts lower below both upper nodes.
        aL.a(graph, layers);
        assertEquals(2, layers.a());
        assertEquals(0, layer(upper2));
        assertEquals(1, layer(lower));
    }

    @Test
    public void sameLayerAndDistanceRulesStillHold() {
        b.e.o top = node(0);
        b.e.o mid = node(2);
        b.e.o partner = node(2);
        b.e.o far = node(4);
        graph.a(top, mid);
        b.e.E rules = graph.c_5();
        // The rule map is stored under cJ.a with the graph itself as its key.
        provider(cJ.a).a(graph, rules);
        b.e.b_2 midRules = new b.e.b_2();
        midRules.add(new r(partner, (byte) 0, 0, 1));
        rules.a(mid, midRules);
        b.e.b_2 topRules = new b.e.b_2();
        topRules.add(new r(far, (byte) -1, 2, 1));
        rules.a(top, topRules);
        aL.a(graph, layers);
        // partner stays in mid's layer, which is 1 after compaction, and far stays two layers
        // below top.
        assertEquals(1, layer(partner));
        assertEquals(2, layer(far));
    }

    @Test
    public void layerAndEdgeOrdersAreRestored() {
        b.e.o source = graph.w();
        b.e.o source2 = graph.w();
        // Layer 0 is built directly so source2 can come before source, the reverse of their
        // creation order.
        layers.a((byte) 0, 0);
        layers.b(0).a(source2);
        layers.b(0).a(source);
        b.e.o target = node(2);
        b.e.o target2 = node(2);
        b.e.n first = graph.a(source, target);
        b.e.n second = graph.a(source2, target);
        b.e.n third = graph.a(source, target2);
        aL.a(graph, layers);
        assertEquals(2, layers.a());
        assertSame(source2, layers.b(0).a().get(0));
        assertSame(target, layers.b(1).a().get(0));
        // The edges read back at target and at source come in creation order.
        assertSame(first, target.e());
        assertSame(second, first.g());
        assertSame(first, source.d());
        assertSame(third, first.c_3());
    }
}
