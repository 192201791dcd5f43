package b.f.p;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The constraint layerer: gives every node that has constraints a layer that meets the
 * constraints of its generator (al) and keeps their weighted distances least (network simplex).
 */
public class e {
    /** Key under which the graph holds the generator. */
    static final Object a = "LAYER_CONSTRAINTS_DPKEY";
    private boolean onlyConstraints;

    /**
     * A new generator, held by the graph until it is released.
     */
    public static al a(b.f.ak graph) {
        b.e.E registration = graph.c_5();
        al generator = new al(graph, registration);
        registration.a(graph, generator);
        graph.a(a, registration);
        return generator;
    }

    /**
     * true: only the generator's constraints count; false: each edge of the graph also puts its
     * target at least one layer below its source.
     */
    public void a(boolean onlyConstraints) {
        this.onlyConstraints = onlyConstraints;
    }

    /**
     * Puts each node's layer (0 at the top) into layers. Each distance constraint becomes an edge
     * of the graph, listed in added for the caller to remove. A node without any constraint is
     * free and gets no layer.
     */
    public void a(b.f.ak graph, b.e.E layers, b.e.c added) {
        al generator = (al) graph.b(a).get(graph);
        b.e.k originals = graph.b(b.f.bA.b_3);
        b.e.o[] nodes = graph.a_6();
        int count = nodes.length;
        HashMap index = new HashMap();
        for (int i = 0; i < count; i++) {
            index.put(nodes[i], Integer.valueOf(i));
            if (originals != null && originals.get(nodes[i]) != null) {
                index.put(originals.get(nodes[i]), Integer.valueOf(i));
            }
        }
        // count stands for the top, count + 1 for the bottom: above and below every node
        int[] set = new int[count + 2];
        for (int i = 0; i < set.length; i++) {
            set[i] = i;
        }
        boolean[] used = new boolean[count + 2];
        for (int i = 0; i < generator.same.size(); i++) {
            Object[] pair = (Object[]) generator.same.get(i);
            join(set, used, at(index, pair[0]), at(index, pair[1]));
        }
        ArrayList edges = new ArrayList();
        if (!onlyConstraints) {
            b.e.h graphEdges = graph.q();
            while (graphEdges.e()) {
                b.e.n edge = graphEdges.c_3();
                add(edges, set, used, edge.b().o(), edge.e().o(), 1, 1);
                graphEdges.i();
            }
        }
        for (int i = 0; i < generator.below.size(); i++) {
            Object[] c = (Object[]) generator.below.get(i);
            int upper = at(index, c[0]);
            int lower = at(index, c[1]);
            added.add(graph.a(nodes[upper], nodes[lower]));
            add(edges, set, used, upper, lower, ((Integer) c[2]).intValue(), ((Integer) c[3]).intValue());
        }
        // Temporary nodes of the caller may have to stay above a top node (or below a bottom
        // node), so these pull their node to the top (bottom) with more than all other weights
        // together instead of fixing it there.
        long weights = 1;
        for (int i = 0; i < edges.size(); i++) {
            weights += ((int[]) edges.get(i))[3];
        }
        int pull = (int) Math.min(Integer.MAX_VALUE, weights);
        for (int i = 0; i < generator.top.size(); i++) {
            add(edges, set, used, count, at(index, generator.top.get(i)), 0, pull);
        }
        for (int i = 0; i < generator.bottom.size(); i++) {
            add(edges, set, used, at(index, generator.bottom.get(i)), count + 1, 0, pull);
        }
        int sets = 0;
        for (int i = 0; i < set.length; i++) {
            if (set[i] == i) {
                sets++;
                if (i != count) {
                    edges.add(new int[] {count, i, 0, 0});
                }
                if (i != count + 1) {
                    edges.add(new int[] {i, count + 1, 0, 0});
                }
            }
        }
        int[] rank = new int[set.length];
        solve((int[][]) edges.toArray(new int[edges.size()][]), rank, count, sets);
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            if (used[i]) {
                min = Math.min(min, rank[find(set, i)]);
            }
        }
        for (int i = 0; i < count; i++) {
            if (used[i]) {
                layers.a(nodes[i], rank[find(set, i)] - min);
            }
        }
    }

    private static int at(HashMap index, Object node) {
        return ((Integer) index.get(node)).intValue();
    }

    private static int find(int[] set, int i) {
        while (set[i] != i) {
            i = set[i];
        }
        return i;
    }

    private static void join(int[] set, boolean[] used, int x, int y) {
        used[x] = true;
        used[y] = true;
        set[find(set, x)] = find(set, y);
    }

    private static void add(ArrayList edges, int[] set, boolean[] used, int upper, int lower, int d, int weight) {
        used[upper] = true;
        used[lower] = true;
        int from = find(set, upper);
        int to = find(set, lower);
        if (from != to) {
            edges.add(new int[] {from, to, d, weight});
        }
    }

    /**
     * Ranks the sets so that rank[to] >= rank[from] + d for each edge {from, to, d, weight} while
     * the sum of weight * (rank[to] - rank[from]) is least. root is joined to every set by an
     * edge; sets is the number of sets.
     */
    private static void solve(int[][] edges, int[] rank, int root, int sets) {
        // least ranks along the longest paths
        boolean changed = true;
        for (int pass = 0; changed && pass <= sets; pass++) {
            changed = false;
            for (int i = 0; i < edges.length; i++) {
                int[] edge = edges[i];
                if (rank[edge[1]] < rank[edge[0]] + edge[2]) {
                    rank[edge[1]] = rank[edge[0]] + edge[2];
                    changed = true;
                }
            }
        }
        // a spanning tree of tight edges, moving the tree to the nearest set outside when stuck
        boolean[] inTree = new boolean[rank.length];
        boolean[] tree = new boolean[edges.length];
        inTree[root] = true;
        int treeSize = 1;
        while (true) {
            boolean grown = true;
            while (grown) {
                grown = false;
                for (int i = 0; i < edges.length; i++) {
                    int[] edge = edges[i];
                    if (inTree[edge[0]] != inTree[edge[1]] && slack(edge, rank) == 0) {
                        tree[i] = true;
                        inTree[edge[0]] = true;
                        inTree[edge[1]] = true;
                        treeSize++;
                        grown = true;
                    }
                }
            }
            if (treeSize == sets) {
                break;
            }
            int nearest = -1;
            for (int i = 0; i < edges.length; i++) {
                if (inTree[edges[i][0]] != inTree[edges[i][1]] && (nearest < 0 || slack(edges[i], rank) < slack(edges[nearest], rank))) {
                    nearest = i;
                }
            }
            int delta = inTree[edges[nearest][0]] ? slack(edges[nearest], rank) : -slack(edges[nearest], rank);
            for (int i = 0; i < rank.length; i++) {
                if (inTree[i]) {
                    rank[i] += delta;
                }
            }
        }
        // exchange a tree edge whose cut value is negative for the tightest edge across the cut;
        // degenerate exchanges can repeat, so the number of exchanges is bounded
        int next = 0;
        for (int step = 0; step < sets * edges.length; step++) {
            int leave = -1;
            boolean[] tail = null;
            for (int n = 0; n < edges.length && leave < 0; n++) {
                int t = (next + n) % edges.length;
                if (tree[t]) {
                    boolean[] side = side(edges, tree, t, rank.length);
                    long cut = 0;
                    for (int i = 0; i < edges.length; i++) {
                        if (side[edges[i][0]] && !side[edges[i][1]]) {
                            cut += edges[i][3];
                        } else if (!side[edges[i][0]] && side[edges[i][1]]) {
                            cut -= edges[i][3];
                        }
                    }
                    if (cut < 0) {
                        leave = t;
                        tail = side;
                    }
                }
            }
            if (leave < 0) {
                return;
            }
            int enter = -1;
            for (int i = 0; i < edges.length; i++) {
                if (!tree[i] && !tail[edges[i][0]] && tail[edges[i][1]] && (enter < 0 || slack(edges[i], rank) < slack(edges[enter], rank))) {
                    enter = i;
                }
            }
            int delta = slack(edges[enter], rank);
            for (int i = 0; i < rank.length; i++) {
                if (tail[i]) {
                    rank[i] -= delta;
                }
            }
            tree[leave] = false;
            tree[enter] = true;
            next = leave + 1;
        }
    }

    private static int slack(int[] edge, int[] rank) {
        return rank[edge[1]] - rank[edge[0]] - edge[2];
    }

    // the sets on the side of the tree edge's upper end when the edge is cut from the tree
    private static boolean[] side(int[][] edges, boolean[] tree, int cut, int size) {
        boolean[] side = new boolean[size];
        side[edges[cut][0]] = true;
        boolean grown = true;
        while (grown) {
            grown = false;
            for (int i = 0; i < edges.length; i++) {
                if (tree[i] && i != cut && side[edges[i][0]] != side[edges[i][1]]) {
                    side[edges[i][0]] = true;
                    side[edges[i][1]] = true;
                    grown = true;
                }
            }
        }
        return side;
    }
}
