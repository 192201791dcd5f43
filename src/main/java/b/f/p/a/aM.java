/*
 * Recomputes the layer assignment of a layered graph that contains groups. It turns the present
 * layers, the group nesting, the edges and any alignment rules into constraints for a solver, then
 * rebuilds the layers from the solver's result. The public entry method first saves each layer's
 * node list, each node's index and each edge's position at its nodes. It then builds first/last
 * bounding nodes for groups, feeds constraints to a generator obtained from b.f.p.e.a, and runs a
 * b.f.p.e algorithm. Afterwards it deletes the temporary nodes and edges, replaces all layers with
 * the new ones and hands the saved orders back to the graph. The helpers share maps created by the
 * entry method and must run in the order shown, because later helpers read bounding nodes and
 * layers that earlier ones recorded.
 */
package b.f.p.a;

import app.table.InternedKey;

import java.util.Collection;
import java.util.HashMap;

/**
 * Keeps only per-run state: the keep-layers provider and the bx provider are reassigned on each
 * call of the entry method.
 */
class aM {
    // Marks group nodes (or the whole graph) whose layering has to be kept.
    private b.e.k b_3;
    /**
     * Set to a new bx at the start of each run. Several constraint helpers pass this.a.get(node)
     * to the generator, and during the solver run it is installed under b.f.bA.b_3 in place of the
     * graph's own provider.
     */
    b.e.k a;
    private static final long c = InternedKey.create(-1581996071622529849L, 1562928885143097394L, null).derive(123132354528372L);

    private aM() {
    }

    /**
     * Returns at once when cB.w has no provider. Once helper.s() has run, every path that returns
     * normally also calls helper.h(): in the main branch after the constraints are built and
     * before the solver, otherwise straight away.
     */
    public void a(b.f.ak graph, e layerer, cH positions) {
        long key = c ^ 0xed36bdc4900L;
        boolean earlyExit = cB.R;
        b.e.k dpk = graph.b(cB.w);
        if (dpk == null) {
            return;
        }
        this.a = new bx(this);
        av helper = (av)dpk.get(graph);
        helper.s();
        // Constraints are built only when helper.o() holds and b.f.d.E.a(graph) is false;
        // otherwise the layers are left exactly as they are.
        if (helper.o() && !b.f.d.E.a(graph)) {
            // Provider registered under this string key. It marks groups, or the graph itself,
            // whose layering is kept, and is read by the keep-layers check at the end of the
            // class. A null result makes that check false everywhere.
            this.b_3 = graph.b("y.layout.hierarchic.incremental.LayerCompactor.KEEP_LAYERS_DPKEY");
            // groupFirstMap and groupLastMap end up mapping each group node to its top and bottom
            // bounding node. orderMap keeps each node's index, and oldOrderIn and oldOrderOut keep
            // each edge's position among its node's incoming or outgoing edges.
            b.e.E groupFirstMap = graph.c_5();
            b.e.E groupLastMap = graph.c_5();
            b.e.E orderMap = graph.c_5();
            b.e.I oldOrderIn = graph.j();
            b.e.I oldOrderOut = graph.j();
            // Node lists of the layers as they are now, kept so every node can be moved after the
            // layers themselves have been replaced.
            b.e.d[] oldLayerNodes = new b.e.d[layerer.a()];
            int layerIndex = 0;

            // remember the current layers, node order and edge order
            layers:
            while(layerIndex < layerer.a()) {
                b.e.d layerNodes = layerer.b(layerIndex).a();
                oldLayerNodes[layerIndex] = layerNodes;
                b.e.l nodeCursor = layerNodes.d_3();

                while(true) {
                    if (nodeCursor.e()) {
                        b.e.o node = nodeCursor.a_5();
                        // node.o() is stored so that the old node order can be handed back to the
                        // graph at the end.
                        orderMap.a(node, node.o());
                        int edgeIndex = 0;
                        if (!earlyExit) {
                            // Walks the chain that starts at node.e() and continues via g(),
                            // numbering the edges 0, 1, 2 in the order met. The chain from
                            // node.d() via c_3() is numbered the same way into oldOrderOut.
                            b.e.n edge = node.e();

                            while(edge != null) {
                                oldOrderIn.a(edge, edgeIndex);
                                ++edgeIndex;
                                edge = edge.g();
                            }

                            edgeIndex = 0;
                            edge = node.d();

                            while(edge != null) {
                                oldOrderOut.a(edge, edgeIndex);
                                ++edgeIndex;
                                edge = edge.c_3();
                            }

                            nodeCursor.i();
                            continue;
                        }
                    } else {
                        ++layerIndex;
                    }

                    if (earlyExit) {
                        break;
                    }

                    continue layers;
                }
                break;
            }

            // algorithm computes the new layering. generator, created from the graph, collects the
            // constraints that the helpers below add.
            b.f.p.e algorithm = new b.f.p.e();
            b.f.p.al generator = b.f.p.e.a(graph);
            // Receives every fn/ln bounding node created for groups, so they can be deleted again
            // after the solver has run.
            b.e.d addedNodes = new b.e.d();
            // Maps each bounding or representative node to the layer it stands for. The group-edge
            // step reads it.
            b.e.E groupFirstSaved = graph.c_5();
            b.e.k savedProvider = graph.b(b.f.d.f.a);
            // While constraints are built, b.f.d.f.a is served by a bL that wraps the graph's
            // previous provider. The original is put back before helper.h().
            bL groupFirstDPKey = new bL(this, savedProvider);
            graph.a(b.f.d.f.a, groupFirstDPKey);
            // A null root stands for the whole graph. This call fills groupFirstMap, groupLastMap
            // and groupFirstSaved, and the calls below read them, so it has to run first.
            this.a(graph, generator, positions, null, groupFirstMap, groupLastMap, addedNodes, groupFirstSaved);
            // Adds one constraint for each edge whose two ends are non-group nodes that both have
            // a layer.
            this.a(graph, generator, positions);
            // Orders each group against the nodes and groups it shares edges with, using the
            // bounding nodes and layers recorded by the first call.
            this.a(graph, groupFirstMap, groupLastMap, positions, generator, groupFirstSaved);
            // Separator nodes, or null when the graph has no segment info. They are deleted after
            // the solver, like the bounding nodes.
            b.e.o[] layerNodes = this.a(graph, groupFirstMap, groupLastMap, generator);
            // Turns alignment rules into constraints. layerer.a() is passed so that rules for the
            // bottom layer can recognise the last index.
            this.a(graph, groupFirstMap, groupLastMap, generator, positions, layerer.a());
            graph.a(b.f.d.f.a, savedProvider);
            helper.h();
            b.e.E newOrderMap = graph.c_5();
            b.e.c newEdgeSequence = new b.e.c();
            algorithm.a(true);
            b.e.k origNodeDpk = graph.b(b.f.bA.b_3);
            // Replaced only for the solver run. The finally block removes this.a and restores the
            // previous provider if there was one, so a throwing solver leaves this provider as it
            // found it.
            graph.a(b.f.bA.b_3, this.a);

            try {
                // Fills newOrderMap per node and lists edges in newEdgeSequence; the loop below
                // deletes those edges again.
                algorithm.a(graph, newOrderMap, newEdgeSequence);
            } finally {
                graph.a_7(b.f.bA.b_3);
                if (origNodeDpk != null) {
                    graph.a(b.f.bA.b_3, origNodeDpk);
                }

            }

            b.e.h edgeCursor = newEdgeSequence.a_4();

            // undo the temporary changes made to the graph
            while(true) {
                if (!edgeCursor.e()) {
                    b.e.l addedCursor = addedNodes.d_3();

                    while(addedCursor.e()) {
                        graph.e(addedCursor.a_5());
                        addedCursor.i();
                        if (earlyExit) {
                            break;
                        }
                    }

                    if (layerNodes != null) {
                        for(int index = 0; index < layerNodes.length; ++index) {
                            if (earlyExit) {
                                break;
                            }

                            graph.e(layerNodes[index]);
                        }
                    }
                    break;
                }

                graph.h(edgeCursor.c_3());
                edgeCursor.i();
                if (earlyExit) {
                    break;
                }
            }

            b.e.E orderListMap = graph.c_5();
            // aH derives a layer index per node into orderListMap from newOrderMap and returns how
            // many layers are used.
            int newNumberOfLayers = (new b.f.p.aH()).a(graph, newOrderMap, orderListMap);
            int oldNumberOfLayers = layerer.a();
            int newLayerIndex = 0;

            // The first loop empties the layer list and the second creates newNumberOfLayers fresh
            // layers; newLayerIndex is reset to 0 between them and again before the move loop.
            while(true) {
                if (newLayerIndex < oldNumberOfLayers) {
                    // Called once per old layer, always with index 0. The count is read above,
                    // before any call.
                    layerer.a(0);
                    ++newLayerIndex;
                    if (!earlyExit) {
                        continue;
                    }
                } else {
                    newLayerIndex = 0;
                }
                break;
            }

            while(true) {
                if (newLayerIndex < newNumberOfLayers) {
                    // One new layer per computed index, so index k from orderListMap addresses
                    // layer k when nodes are moved below.
                    layerer.a((byte)0, 0);
                    ++newLayerIndex;
                    if (!earlyExit) {
                        continue;
                    }
                } else {
                    newLayerIndex = 0;
                }
                break;
            }

            // move every node into its new layer
            b.e.l list;
            while(true) {
                if (newLayerIndex < oldLayerNodes.length) {
                    // Iterates the lists saved at the start, not the current layers, which have just
                    // been replaced.
                    list = oldLayerNodes[newLayerIndex].d_3();
                    if (earlyExit) {
                        break;
                    }

                    b.e.l nodeCursor = list;

                    while(true) {
                        if (nodeCursor.e()) {
                            b.e.o node = nodeCursor.a_5();
                            // Puts the node into the layer numbered by orderListMap. Temporary
                            // nodes are never in the saved lists and have already been deleted.
                            layerer.b(orderListMap.getInt(node)).a(node);
                            nodeCursor.i();
                            if (earlyExit) {
                                break;
                            }
                            continue;
                        }

                        ++newLayerIndex;
                        break;
                    }

                    if (!earlyExit) {
                        continue;
                    }
                }

                // With the layers rebuilt, the generator is finished and the solver maps are
                // released. graph.b then receives a bh built from the saved node indexes.
                generator.a();
                graph.a(newOrderMap);
                graph.a(orderListMap);
                graph.a(groupFirstSaved);
                graph.b(new bh(this, orderMap));
                list = graph.n();
                break;
            }

            b.e.l nodeCursor = list;

            while(nodeCursor.e()) {
                b.e.o node = nodeCursor.a_5();
                // Each node is given a c1 built from the saved incoming positions and a u built
                // from the saved outgoing positions.
                node.b(new c1(this, oldOrderIn));
                node.a(new u(this, oldOrderOut));
                nodeCursor.i();
                if (earlyExit) {
                    return;
                }
            }

            // These maps are released only after the calls above that were handed them.
            graph.a(orderMap);
            graph.a(oldOrderIn);
            graph.a(oldOrderOut);
            graph.a(groupLastMap);
            graph.a(groupFirstMap);
        } else {
            helper.h();
        }

    }

    /**
     * Visits every group that has both bounding nodes, and for each incident edge, once, adds a
     * constraint between the group's layer span and the other end's span. The edge is skipped when
     * one end contains the other, or when the parents of both ends keep their layers.
     * groupFirstSaved is the node-to-layer map here; it holds layers for first and last bounding
     * nodes alike.
     */
    protected void a(b.f.ak graph, b.e.E groupFirstMap, b.e.E groupLastMap, cH layers, b.f.p.al generator, b.e.E groupFirstSaved) {
        boolean earlyExit = cB.R;
        b.f.d.E parentMap = new b.f.d.E(graph);
        // Marks edges already handled, because an edge between two groups is reached from both of
        // its ends.
        b.e.I edgesToKeep = graph.j();
        b.e.l nodeCursor = graph.n();

        while(true) {
            if (!nodeCursor.e()) {
                graph.a(edgesToKeep);
                break;
            }

            b.e.o node = nodeCursor.a_5();
            if (earlyExit) {
                break;
            }

            if (parentMap.e(node)) {
                b.e.o minFirstNode = (b.e.o)groupFirstMap.get(node);
                b.e.o minLastNode = (b.e.o)groupLastMap.get(node);
                if (minFirstNode != null && minLastNode != null) {
                    int minFirstLayer = groupFirstSaved.getInt(minFirstNode);
                    int minLastLayer = groupFirstSaved.getInt(minLastNode);
                    // Iterates a copy of node.h(), the edges incident to the group.
                    b.e.c groupEdges = new b.e.c(node.h());
                    b.e.h groupCursor = groupEdges.a_4();

                    while(groupCursor.e()) {
                        b.e.n edge = groupCursor.c_3();
                        if (!edgesToKeep.getBool(edge)) {
                            b.e.o other = edge.b(node);
                            b.e.o anchor = a(node, other, parentMap);
                            // An anchor equal to either end means one end contains the other, so
                            // no order is set. Two top-level ends give a null anchor and are
                            // handled.
                            if (anchor != node && anchor != other && (!this.a(parentMap.h(node), graph, parentMap) || !this.a(parentMap.h(other), graph, parentMap))) {
                                b.e.o minOtherFirstNode = other;
                                b.e.o minOtherLastNode = other;
                                int minOtherFirstLayer;
                                int minOtherLastLayer;
                                // For a group, the other side uses its bounding nodes and their
                                // recorded layers, or its own layer from positions when a bounding
                                // node is missing. A plain node is both its own first and last
                                // node.
                                if (parentMap.e(other)) {
                                    b.e.o otherFirstNode = (b.e.o)groupFirstMap.get(other);
                                    if (otherFirstNode != null) {
                                        minOtherFirstNode = otherFirstNode;
                                        minOtherFirstLayer = groupFirstSaved.getInt(minOtherFirstNode);
                                    } else {
                                        minOtherFirstLayer = layers.a(other).i();
                                    }

                                    b.e.o otherLastNode = (b.e.o)groupLastMap.get(other);
                                    if (otherLastNode != null) {
                                        minOtherLastNode = otherLastNode;
                                        minOtherLastLayer = groupFirstSaved.getInt(minOtherLastNode);
                                    } else {
                                        minOtherLastLayer = layers.a(other).i();
                                    }
                                } else {
                                    minOtherFirstLayer = layers.a(minOtherFirstNode).i();
                                    minOtherLastLayer = layers.a(minOtherLastNode).i();
                                }

                                // Example: a group spanning layers 2..4 and another node on layer
                                // 6 gives b(groupLast, other, 1). If the other end spans 3..5 the
                                // spans overlap, so first nodes get b(first, otherFirst, 0)
                                // because 2<3, and last nodes get b(last, otherLast, 0) because
                                // 4<5. Equal layers add nothing.
                                if (minLastLayer < minOtherFirstLayer) {
                                    generator.b(this.a.get(minLastNode), this.a.get(minOtherFirstNode), 1);
                                } else if (minOtherLastLayer < minFirstLayer) {
                                    generator.b(this.a.get(minOtherLastNode), this.a.get(minFirstNode), 1);
                                } else {
                                    if (minFirstLayer < minOtherFirstLayer) {
                                        generator.b(this.a.get(minFirstNode), this.a.get(minOtherFirstNode), 0);
                                    } else if (minFirstLayer > minOtherFirstLayer) {
                                        generator.a(this.a.get(minFirstNode), this.a.get(minOtherFirstNode), 0);
                                    }

                                    if (minLastLayer < minOtherLastLayer) {
                                        generator.b(this.a.get(minLastNode), this.a.get(minOtherLastNode), 0);
                                    } else if (minLastLayer > minOtherLastLayer) {
                                        generator.a(this.a.get(minLastNode), this.a.get(minOtherLastNode), 0);
                                    }
                                }
                            }

                            edgesToKeep.a(edge, true);
                        }

                        groupCursor.i();
                    }
                }
            }

            nodeCursor.i();
        }

        parentMap.d();
    }

    // Nearest common ancestor of both nodes in the grouping hierarchy, or null.
    private static b.e.o a(b.e.o first, b.e.o second, b.f.d.E parentMap) {
        boolean earlyExit = cB.R;
        if (first == second) {
            return first;
        } else if (first != null && second != null) {
            // Counters indexed by node index, sized by the graph's node count. Every ancestor of
            // first, first included, is marked.
            int[] marked = new int[first.p().u()];

            for(b.e.o o = first; o != null; o = parentMap.h(o)) {
                ++marked[o.o()];
                if (earlyExit) {
                    break;
                }
            }

            // Example: a in G in H and b in H. a, G and H are marked; b is not, and H is returned.
            // Two top-level nodes share no marked node and give null.
            for(b.e.o o = second; o != null; o = parentMap.h(o)) {
                if (marked[o.o()] > 0) {
                    return o;
                }

                if (earlyExit) {
                    break;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Chooses per group. If root, one of its ancestors, or the graph (for a null root) keeps
     * layers, the members' own extreme nodes serve as bounds. Otherwise new bounding nodes are
     * created, and in that branch child groups pass back through this method, so the choice is
     * made again for each of them.
     */
    protected void a(b.f.ak graph, b.f.p.al generator, cH layers, b.e.o root, b.e.E groupFirstSaved, b.e.E groupLastSaved, b.e.d addedNodes, b.e.E groupFirstLayerSaved) {
        b.f.d.E parentMap = new b.f.d.E(graph);
        if (this.a(root, graph, parentMap)) {
            this.a(graph, generator, parentMap, layers, root, groupFirstSaved, groupLastSaved, addedNodes, groupFirstLayerSaved);
            if (cB.R) {
                this.a(parentMap, root, graph, generator, layers, groupFirstSaved, groupLastSaved, addedNodes, groupFirstLayerSaved);
            }
        } else {
            this.a(parentMap, root, graph, generator, layers, groupFirstSaved, groupLastSaved, addedNodes, groupFirstLayerSaved);
        }

        parentMap.d();
    }

    /**
     * Child groups are handled first, so their entries in groupFirstSaved and groupLastSaved exist
     * before they are read below. Each group gets two new nodes, fn and ln, placed at 0,0
     * and recorded in addedNodes so the caller can remove them.
     */
    private void a(b.f.d.E parentMap, b.e.o root, b.f.ak graph, b.f.p.al generator, cH layers, b.e.E groupFirstSaved, b.e.E groupLastSaved, b.e.d addedNodes, b.e.E groupFirstLayerSaved) {
        boolean earlyExit = cB.R;
        b.e.l childCursor = parentMap.d(root).d_3();

        while(childCursor.e()) {
            b.e.o child = childCursor.a_5();
            if (earlyExit) {
                return;
            }

            if (parentMap.e(child)) {
                this.a(graph, generator, layers, child, groupFirstSaved, groupLastSaved, addedNodes, groupFirstLayerSaved);
            }

            childCursor.i();
            if (earlyExit) {
                break;
            }
        }

        if (root != null) {
            // bounding nodes that enclose all children of the group
            b.e.o fn = graph.w();
            graph.b(fn, 0.0D, 0.0D);
            b.e.o ln = graph.w();
            graph.b(ln, 0.0D, 0.0D);
            groupFirstSaved.a(root, fn);
            groupLastSaved.a(root, ln);
            addedNodes.add(fn);
            addedNodes.add(ln);
            // minLayer and maxLayer track the span covered by the children: a plain child gives
            // its own layer, a child group gives the layers recorded for its bounds. Example:
            // children on 3 and 5 plus a subgroup spanning 4..7 give 3 and 7. With no children the
            // values stay Integer.MAX_VALUE and 0.
            int minLayer = Integer.MAX_VALUE;
            int maxLayer = 0;
            childCursor = parentMap.d(root).d_3();

            while(true) {
                if (childCursor.e()) {
                    b.e.o child = childCursor.a_5();
                    if (earlyExit) {
                        break;
                    }

                    if (!parentMap.e(child)) {
                        // fn is kept at or above each plain child and ln at or below it, with a
                        // gap of 0. A child group is bounded through its own fn and ln instead.
                        generator.b(this.a.get(fn), this.a.get(child), 0);
                        generator.a(this.a.get(ln), this.a.get(child), 0);
                        minLayer = Math.min(minLayer, layers.a(child).i());
                        maxLayer = Math.max(maxLayer, layers.a(child).i());
                    } else {
                        b.e.o childGF = (b.e.o)groupFirstSaved.get(child);
                        generator.b(this.a.get(fn), this.a.get(childGF), 0);
                        b.e.o childGL = (b.e.o)groupLastSaved.get(child);
                        generator.a(this.a.get(ln), this.a.get(childGL), 0);
                        minLayer = Math.min(minLayer, groupFirstLayerSaved.getInt(childGF));
                        maxLayer = Math.max(maxLayer, groupFirstLayerSaved.getInt(childGL));
                    }

                    childCursor.i();
                    if (!earlyExit) {
                        continue;
                    }
                }

                // Links fn to ln with a weight of 1000 times graph.i().
                generator.b(this.a.get(fn), this.a.get(ln), 0, graph.i() * 1000);
                // The span is recorded for the new nodes so that enclosing groups and the
                // group-edge step can read it.
                groupFirstLayerSaved.a(fn, minLayer);
                break;
            }

            groupFirstLayerSaved.a(ln, maxLayer);
        }
    }

    /**
     * Keep-layers variant. Bounds come from the members themselves, plain children on one layer
     * are tied together, and one representative per layer is chained so that distinct layers stay
     * at least one apart.
     */
    private void a(b.f.ak graph, b.f.p.al generator, b.f.d.E parentMap, cH layers, b.e.o root, b.e.E groupFirstSaved, b.e.E groupLastSaved, b.e.d addedNodes, b.e.E groupFirstLayerSaved) {
        boolean earlyExit = cB.R;
        this.a(graph, root, parentMap, layers, groupFirstSaved, groupLastSaved, groupFirstLayerSaved);
        b.e.d children = parentMap.a(root);
        HashMap layerWitness = new HashMap();
        b.e.l childCursor = children.d_3();

        int count;
        while(true) {
            if (childCursor.e()) {
                b.e.o child = childCursor.a_5();
                // count is first a flag, 1 for a child group and 0 for a plain node; after the
                // loop it holds the number of distinct layers seen.
                count = parentMap.e(child) ? 1 : 0;
                if (earlyExit) {
                    break;
                }

                if (count == 0) {
                    Integer layerInt = new Integer(layers.a(child).i());
                    // layerWitness holds the first plain child met on each layer. Later children
                    // on that layer are tied to it with the two-argument a.
                    b.e.o other = (b.e.o)layerWitness.get(layerInt);
                    if (other != null) {
                        generator.a(this.a.get(other), this.a.get(child));
                        if (earlyExit) {
                            layerWitness.put(layerInt, child);
                        }
                    } else {
                        layerWitness.put(layerInt, child);
                    }
                }

                childCursor.i();
                if (!earlyExit) {
                    continue;
                }
            }

            count = layerWitness.size();
            break;
        }

        if (count > 0) {
            Collection values = layerWitness.values();
            b.e.o[] layeredNodes = new b.e.o[values.size()];
            layeredNodes = (b.e.o[])values.toArray(layeredNodes);
            // The representatives are ordered by b.c.aO.a with an ao built from layers, and each
            // neighbouring pair is then linked with a gap of 1. Example: children on layers 2, 2
            // and 5 tie the second layer-2 child to the first, and the representatives for 2 and 5
            // get one link.
            b.c.aO.a(layeredNodes, new ao(this, layers));
            if (layeredNodes.length > 1) {
                int index = 1;

                while(true) {
                    if (index < layeredNodes.length) {
                        b.e.o first = layeredNodes[index - 1];
                        b.e.o last = layeredNodes[index];
                        int weight = Math.min(1000 * graph.i(), Integer.MAX_VALUE - 1);
                        generator.b(this.a.get(first), this.a.get(last), 1, weight);
                        ++index;
                        if (!earlyExit) {
                            continue;
                        }
                    }
                    break;
                }
            }
        }

    }

    /**
     * Uses the member with the lowest first layer as the group's first node and the one with the
     * highest last layer as its last, recursing into member groups first; no nodes are added. Ties
     * keep the member met earlier. Example: members on 1 and 4 and a subgroup spanning 0..2 give
     * the subgroup's first node and the layer-4 member. A null root records nothing.
     */
    private void a(b.f.ak graph, b.e.o root, b.f.d.E parentMap, cH positions, b.e.E groupFirstSaved, b.e.E groupLastSaved, b.e.E groupFirstLayerSaved) {
        boolean earlyExit = cB.R;
        b.e.o minFN = null;
        b.e.o maxLN = null;
        int minLayer = Integer.MAX_VALUE;
        int maxLayer = -1;
        b.e.l memberCursor = parentMap.d(root).d_3();

        while(memberCursor.e()) {
            b.e.o member = memberCursor.a_5();
            if (earlyExit) {
                return;
            }

            b.e.o minMemberFirstNode;
            b.e.o minMemberLastNode;
            int minMemberFirstLayer;
            int minMemberLastLayer;
            if (parentMap.e(member)) {
                this.a(graph, member, parentMap, positions, groupFirstSaved, groupLastSaved, groupFirstLayerSaved);
                minMemberFirstNode = (b.e.o)groupFirstSaved.get(member);
                minMemberLastNode = (b.e.o)groupLastSaved.get(member);
                minMemberFirstLayer = groupFirstLayerSaved.getInt(minMemberFirstNode);
                minMemberLastLayer = groupFirstLayerSaved.getInt(minMemberLastNode);
                if (earlyExit) {
                    minMemberLastNode = member;
                    minMemberFirstNode = member;
                    minMemberFirstLayer = minMemberLastLayer = positions.a(member).i();
                }
            } else {
                minMemberFirstNode = member;
                minMemberLastNode = member;
                minMemberFirstLayer = minMemberLastLayer = positions.a(member).i();
            }

            if (minMemberLastLayer > maxLayer) {
                maxLayer = minMemberLastLayer;
                maxLN = minMemberLastNode;
            }

            if (minMemberFirstLayer < minLayer) {
                minLayer = minMemberFirstLayer;
                minFN = minMemberFirstNode;
            }

            memberCursor.i();
            if (earlyExit) {
                break;
            }
        }

        if (root != null) {
            groupFirstSaved.a(root, minFN);
            groupLastSaved.a(root, maxLN);
            groupFirstLayerSaved.a(minFN, minLayer);
            groupFirstLayerSaved.a(maxLN, maxLayer);
        }

    }

    // Layer of the node; for a group node the layer of its first non-group child. -1 if unknown.
    private int a(b.e.o node, b.f.d.E parentMap, cH positions) {
        boolean earlyExit = cB.R;
        b.e.o groupOrNode = node;
        if (parentMap != null && parentMap.e(node)) {
            // Member order decides: the first member that is not itself a group is used, even if
            // other members lie on other layers.
            b.e.l memberCursor = parentMap.a(node).d_3();

            while(memberCursor.e()) {
                b.e.o n = memberCursor.a_5();
                if (!parentMap.e(n)) {
                    groupOrNode = n;
                    if (!earlyExit) {
                        break;
                    }
                }

                memberCursor.i();
                if (earlyExit) {
                    break;
                }
            }
        }

        c4 layerInfo = positions.a(groupOrNode);
        return layerInfo != null ? layerInfo.i() : -1;
    }

    /**
     * Builds numLayers - 1 separator nodes, chained in order with generator.c. Each node with an
     * entry under b.f.i.f.f is kept between the separators that bound the range aT reports for it.
     * Returns null when there is no segment info.
     */
    private b.e.o[] a(b.f.ak graph, b.e.E groupFirstMap, b.e.E groupLastMap, b.f.p.al generator) {
        boolean earlyExit = cB.R;
        b.f.i.f segmentInfo = b.f.i.f.c(graph);
        if (segmentInfo == null) {
            return null;
        } else {
            b.f.d.E parentMap = new b.f.d.E(graph);
            b.e.o[] oldNodes = graph.a_6();
            int numLayers = segmentInfo.a().size();
            b.e.o[] depNodes = new b.e.o[numLayers - 1];

            for(int i = 0; i < depNodes.length; ) {
                b.e.o depNode = graph.w();
                depNodes[i] = depNode;
                if (i > 0) {
                    generator.c(depNodes[i - 1], depNodes[i]);
                }

                ++i;
                if (earlyExit) {
                    break;
                }
            }

            b.e.k offsetMap = graph.b(b.f.i.f.f);
            int j = 0;

            while(j < oldNodes.length) {
                b.e.o oldNode = oldNodes[j];
                b.f.i.h off = (b.f.i.h)offsetMap.get(oldNode);
                if (earlyExit) {
                    return depNodes;
                }

                if (off != null) {
                    aT offs = aT.a(oldNode, graph);
                    Object firstNode;
                    // Example: numLayers 3 gives separators d0 and d1. With aT b() 1 and a() 1 the
                    // node gets a(node, d0, 1) and b(node, d1, 1), which keeps it between them.
                    // b() 0 skips the first bound and a() 2 skips the second. Groups use their
                    // first node for the one bound and their last node for the other.
                    if (offs.b() > 0) {
                        firstNode = parentMap.e(oldNode) ? groupFirstMap.get(oldNode) : oldNode;
                        generator.a(firstNode, depNodes[offs.b() - 1], 1);
                    }

                    if (offs.a() < numLayers - 1) {
                        firstNode = parentMap.e(oldNode) ? groupLastMap.get(oldNode) : oldNode;
                        generator.b(firstNode, depNodes[offs.a()], 1);
                    }
                }

                ++j;
                if (earlyExit) {
                    break;
                }
            }

            parentMap.d();
            return depNodes;
        }
    }

    /**
     * Reads alignment rules per node from the map under cJ.a and turns those of type r into
     * constraints. Each rule is applied only when the present layers already agree with it, and
     * groups are represented by their bounding nodes. Returns early when either the provider or
     * its map is missing.
     */
    private void a(b.f.ak graph, b.e.E groupFirstMap, b.e.E groupLastMap, b.f.p.al generator, cH layers, int numLayers) {
        boolean earlyExit = cB.R;
        b.e.k ACDPKey = graph.b(cJ.a);
        if (ACDPKey == null) {
            return;
        }
        b.e.k ACMap = (b.e.k)ACDPKey.get(graph);
        if (ACMap == null) {
            return;
        }
        b.e.k origNodeDP = graph.b(b.f.bA.b_3);
        HashMap nodeMap2 = new HashMap();

        // maps original nodes (or the nodes themselves) to the nodes of this graph
        mapping:
        {
            // With an original-node provider, each key is the node's original, or the node itself
            // when it has none, and break mapping then skips the identity loop. Without that
            // provider, every node maps to itself.
            if (origNodeDP != null) {
                b.e.l nodeCursor = graph.n();

                do {
                    if (!nodeCursor.e()) {
                        break mapping;
                    }

                    b.e.o n = nodeCursor.a_5();
                    nodeMap2.put(origNodeDP.get(n) != null ? origNodeDP.get(n) : n, n);
                    nodeCursor.i();
                } while(!earlyExit);
            }

            b.e.l nodeCursor = graph.n();

            while(nodeCursor.e()) {
                b.e.o n = nodeCursor.a_5();
                nodeMap2.put(n, n);
                nodeCursor.i();
                if (earlyExit) {
                    break;
                }
            }
        }

        b.f.d.E parentMap = new b.f.d.E(graph);
        b.e.l nodeCursor = graph.n();

        while(true) {
            if (!nodeCursor.e()) {
                parentMap.d();
                return;
            }

            b.e.o node = nodeCursor.a_5();
            if (earlyExit) {
                return;
            }

            // Rules are looked up with the same key that nodeMap2 uses, and partners are resolved
            // back to nodes of this graph through nodeMap2.
            Object cn = origNodeDP != null && origNodeDP.get(node) != null ? origNodeDP.get(node) : node;
            b.e.b_2 rulesList = (b.e.b_2)ACMap.get(cn);
            if (rulesList != null) {
                int layerIndex = this.a(node, parentMap, layers);
                b.e.p listCursor = rulesList.h();

                while(listCursor.e()) {
                    Object rule = listCursor.h();
                    ruleHandled:
                    {
                        if (rule instanceof r) {
                            r aRule = (r)rule;
                            b.e.o myPartner = (b.e.o)nodeMap2.get(aRule.f());
                            byte mode = aRule.e();
                            // Mode 0, same layer: applied only when both already share a layer.
                            // Group first nodes are tied wherever either side is a group.
                            if (mode == 0) {
                                int partnerLayerIndex = this.a(myPartner, parentMap, layers);
                                if (layerIndex != partnerLayerIndex) {
                                    break ruleHandled;
                                }

                                if (parentMap.e(node) && parentMap.e(myPartner)) {
                                    b.e.o nodeFirst = (b.e.o)groupFirstMap.get(node);
                                    b.e.o partnerFirst = (b.e.o)groupFirstMap.get(myPartner);
                                    if (nodeFirst == null || partnerFirst == null) {
                                        break ruleHandled;
                                    }

                                    generator.a(partnerFirst, nodeFirst);
                                    break ruleHandled;
                                }

                                if (parentMap.e(node)) {
                                    b.e.o nodeFirst = (b.e.o)groupFirstMap.get(node);
                                    if (nodeFirst == null) {
                                        break ruleHandled;
                                    }

                                    generator.a(myPartner, nodeFirst);
                                    break ruleHandled;
                                }

                                if (parentMap.e(myPartner)) {
                                    b.e.o partnerFirst = (b.e.o)groupFirstMap.get(myPartner);
                                    if (partnerFirst == null) {
                                        break ruleHandled;
                                    }

                                    generator.a(partnerFirst, node);
                                    break ruleHandled;
                                }

                                generator.a(myPartner, node);
                                break ruleHandled;
                            }

                            // Mode -1, partner below the node: skipped if the partner lies above.
                            // The gap is c() clamped to the present distance: node on 2 and
                            // partner on 5 give 1 for c() 1 and 3 for c() 4. The rule's b() is
                            // passed as the weight.
                            if (mode == -1) {
                                int partnerLayerIndex = this.a(myPartner, parentMap, layers);
                                if (partnerLayerIndex < layerIndex) {
                                    break ruleHandled;
                                }

                                int diff = aRule.c();
                                diff = Math.min(diff, partnerLayerIndex - layerIndex);
                                if (parentMap.e(node) && parentMap.e(myPartner)) {
                                    b.e.o nodeLast = (b.e.o)groupLastMap.get(node);
                                    b.e.o partnerFirst = (b.e.o)groupFirstMap.get(myPartner);
                                    if (nodeLast == null || partnerFirst == null) {
                                        break ruleHandled;
                                    }

                                    generator.a(partnerFirst, nodeLast, diff, aRule.b());
                                    break ruleHandled;
                                }

                                if (parentMap.e(node)) {
                                    b.e.o nodeLast = (b.e.o)groupLastMap.get(node);
                                    if (nodeLast == null) {
                                        break ruleHandled;
                                    }

                                    generator.a(myPartner, nodeLast, diff, aRule.b());
                                    break ruleHandled;
                                }

                                if (parentMap.e(myPartner)) {
                                    b.e.o partnerFirst = (b.e.o)groupFirstMap.get(myPartner);
                                    if (partnerFirst == null) {
                                        break ruleHandled;
                                    }

                                    generator.a(partnerFirst, node, diff, aRule.b());
                                    break ruleHandled;
                                }

                                generator.a(myPartner, node, diff, aRule.b());
                                break ruleHandled;
                            }

                            // Mode 1 mirrors mode -1 with the partner above: node on 5, partner on
                            // 2 and c() 4 give min(4, 3) = 3, passed through b with the partner's
                            // last node.
                            if (mode == 1) {
                                int partnerLayerIndex = this.a(myPartner, parentMap, layers);
                                if (partnerLayerIndex > layerIndex) {
                                    break ruleHandled;
                                }

                                int diff = aRule.c();
                                diff = Math.min(diff, layerIndex - partnerLayerIndex);
                                if (parentMap.e(node) && parentMap.e(myPartner)) {
                                    b.e.o nodeFirst = (b.e.o)groupFirstMap.get(node);
                                    b.e.o partnerLast = (b.e.o)groupLastMap.get(myPartner);
                                    if (nodeFirst == null || partnerLast == null) {
                                        break ruleHandled;
                                    }

                                    generator.b(partnerLast, nodeFirst, diff, aRule.b());
                                    break ruleHandled;
                                }

                                if (parentMap.e(node)) {
                                    b.e.o nodeFirst = (b.e.o)groupFirstMap.get(node);
                                    if (nodeFirst == null) {
                                        break ruleHandled;
                                    }

                                    generator.b(myPartner, nodeFirst, diff, aRule.b());
                                    break ruleHandled;
                                }

                                if (parentMap.e(myPartner)) {
                                    b.e.o partnerLast = (b.e.o)groupLastMap.get(myPartner);
                                    if (partnerLast == null) {
                                        break ruleHandled;
                                    }

                                    generator.b(partnerLast, node, diff, aRule.b());
                                    break ruleHandled;
                                }

                                generator.b(myPartner, node, diff, aRule.b());
                                break ruleHandled;
                            }

                            // Mode 2 applies only to a top-level node on layer 0; a group is
                            // represented by its first node.
                            if (mode == 2) {
                                if (layerIndex != 0 || parentMap.h(node) != null) {
                                    break ruleHandled;
                                }

                                if (parentMap.e(node)) {
                                    generator.a((b.e.o)groupFirstMap.get(node));
                                    break ruleHandled;
                                }

                                generator.a(node);
                                break ruleHandled;
                            }

                            // Mode -2 applies only to a top-level node on the last layer,
                            // numLayers - 1, and a group again uses its first node.
                            if (mode == -2 && layerIndex == numLayers - 1 && parentMap.h(node) == null) {
                                if (parentMap.e(node)) {
                                    generator.c((b.e.o)groupFirstMap.get(node));
                                    if (earlyExit) {
                                        generator.c(node);
                                    }
                                } else {
                                    generator.c(node);
                                }
                            }
                        }
                    }

                    // Rules of any other type, or with any other mode, are passed over without a
                    // constraint.
                    listCursor.i();
                }
            }

            nodeCursor.i();
        }
    }

    /**
     * For each edge whose ends are non-group nodes with a layer: ends in one group that does not
     * keep layers keep their direction with a gap of 1, the forward case weighted by 100 times
     * graph.i(). Ends in different groups get unweighted constraints unless both groups keep
     * layers. Equal layers are tied. Example: sl 2 and tl 4 give b(sn, tn, 1, ...); sl 4 and tl 2
     * give b(tn, sn, 1).
     */
    protected void a(b.f.ak graph, b.f.p.al generator, cH positions) {
        boolean earlyExit = cB.R;
        b.f.d.E parentMap = new b.f.d.E(graph);
        b.e.h edges = graph.q();

        while(edges.e()) {
            b.e.n e = edges.c_3();
            b.e.o sourceNode = e.b();
            b.e.o targetNode = e.e();
            c4 srcLayer = positions.a(sourceNode);
            c4 tgtLayer = positions.a(targetNode);
            if (earlyExit) {
                return;
            }

            if (srcLayer != null && tgtLayer != null && !parentMap.e(sourceNode) && !parentMap.e(targetNode)) {
                int sl = srcLayer.i();
                int tl = tgtLayer.i();
                b.e.o parentSource = parentMap.h(sourceNode);
                b.e.o parentTarget = parentMap.h(targetNode);
                Object sn = this.a.get(sourceNode);
                Object tn = this.a.get(targetNode);
                if (parentSource == parentTarget && !this.a(parentSource, graph, parentMap)) {
                    if (sl < tl) {
                        generator.b(sn, tn, 1, 100 * graph.i());
                    } else if (tl < sl) {
                        generator.b(tn, sn, 1);
                    } else {
                        generator.a(sn, tn);
                    }
                } else if (parentSource != parentTarget && (!this.a(parentSource, graph, parentMap) || !this.a(parentTarget, graph, parentMap))) {
                    if (sl < tl) {
                        generator.b(sn, tn, 1);
                    } else if (tl < sl) {
                        generator.b(tn, sn, 1);
                    } else {
                        generator.a(sn, tn);
                    }
                }
            }

            edges.i();
            if (earlyExit) {
                break;
            }
        }

        parentMap.d();
    }

    // True if the group or one of its ancestors (the graph itself at the top) keeps its layers.
    private boolean a(b.e.o group, b.e.x graph, b.f.d.E parentMap) {
        // A null b_3 makes the result false everywhere. For a null group the graph's own flag
        // decides, which ends the recursion at the top. Example: a node in G in H, with only H
        // flagged, gives true.
        return this.b_3 == null ? false : (group == null ? this.b_3.getBool(graph) : this.b_3.getBool(group) || this.a(parentMap.h(group), graph, parentMap));
    }

    aM(bP marker) {
        this();
    }
}
