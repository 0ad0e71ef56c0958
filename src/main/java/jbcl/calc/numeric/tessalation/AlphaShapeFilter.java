package jbcl.calc.numeric.tessalation;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Alpha-shape filtering of a Delaunay tessellation.
 */
public class AlphaShapeFilter {

	/** The van der Waals radius of carbon, given to every point */
	private final static double ATOM_RADIUS = 1.7;

	/**
	 * Removes, in place, the tetrahedra whose circumsphere is large enough to hold a probe of the
	 * given radius without touching any of the four atoms (points of radius ATOM_RADIUS); links to
	 * removed tetrahedra become null.
	 * 
	 * @return the given tessellation, filtered
	 */
	public static DelaunayTessellation molecularAlphaFilter(DelaunayTessellation tessellation, double probeRadius) {
		List<Tetrahedron> tetrahedra = tessellation.tetrahedra();
		// sphere()[3] is the circumradius; a tetrahedron goes when it reaches atom radius plus
		// probe radius.
		Set<Tetrahedron> removed = tetrahedra.stream().filter(t -> t.sphere()[3] >= ATOM_RADIUS + probeRadius)
				.collect(Collectors.toSet());
		tetrahedra.removeAll(removed);
		// Links are cleared only after removal, and only in tetrahedra that are kept, so no kept
		// tetrahedron refers to a removed one.
		for (Tetrahedron t : tetrahedra)
			for (int i = 0; i < 4; i++)
				if (removed.contains(t.neighbors[i]))
					t.neighbors[i] = null;
		return tessellation;
	}
}
