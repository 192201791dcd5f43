/*
 * Tests PortCandidateSet as a collection of port sides, each added with a capacity. The tests
 * cover live views, CANDIDATE_ORDER, cost lookup, removal, clamping of the total size, and
 * rejection of a zero capacity.
 */
package graph.layout.ports;

import static org.junit.Assert.*;

import java.util.Iterator;
import org.junit.Test;

public class PortCandidateSetTest {
	private final PortCandidateSet set = new PortCandidateSet();
	private final PortSide cheap = new PortSide(1, false);
	private final PortSide dear = new PortSide(5, true);

	@Test
	public void addRemoveAndView() {
		set.add(dear, 3);
		PortCandidateView view = set.asView();
		set.add(cheap);
		// The view was taken before cheap was added, yet it counts 3 + 1 = 4, so it follows later
		// changes to the set.
		assertEquals(4, view.size());
		Iterator it = view.iterator();
		PortCandidate first = (PortCandidate) it.next();
		PortCandidate second = (PortCandidate) it.next();
		assertSame(cheap, second.getSide());
		// Iteration yields dear first even though CANDIDATE_ORDER ranks cheap below it.
		assertTrue(PortCandidateSet.CANDIDATE_ORDER.compare(second, first) < 0);
		// Both overloads return dear's cost of 5.
		assertEquals(5.0, set.candidateCost(first, null, false, 0, 0), 0);
		assertEquals(5.0, set.candidateCost(first, null, false), 0);
		set.remove(first);
		set.remove(new PortCandidateEntry(cheap, 1));
		it = set.iterator();
		assertSame(second, it.next());
		assertFalse(it.hasNext());
		// After both removals only the cheap candidate remains, and the older view agrees.
		assertEquals(1, set.size());
		assertEquals(1, view.size());
	}

	@Test
	public void sizeIsClamped() {
		set.add(dear, Integer.MAX_VALUE);
		set.add(cheap, Integer.MAX_VALUE);
		// Adding two capacities of Integer.MAX_VALUE would overflow an int sum, so size stops at
		// Integer.MAX_VALUE.
		assertEquals(Integer.MAX_VALUE, set.size());
	}

	@Test
	public void capacityZeroThrowsAndLeavesSet() {
		set.add(cheap);
		try {
			set.add(dear, 0);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// The rejected add leaves the set holding only cheap.
		assertEquals(1, set.size());
		Iterator it = set.iterator();
		it.next();
		assertFalse(it.hasNext());
	}
}
