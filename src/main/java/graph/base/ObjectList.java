package graph.base;

import java.util.ArrayList;

/**
 * A list of arbitrary objects.
 */
public class ObjectList extends ArrayList {
}
