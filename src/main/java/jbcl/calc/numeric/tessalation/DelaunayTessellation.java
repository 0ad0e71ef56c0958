package jbcl.calc.numeric.tessalation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import jbcl.data.types.Vector3D;

/**
 * The Delaunay tessellation of a set of points in three dimensions, built by inserting the points
 * one by one (Bowyer-Watson). The hull faces are closed by auxiliary tetrahedra that share a
 * vertex at infinity, so the result covers the whole convex hull. The first four points must not
 * be coplanar.
 */
public class DelaunayTessellation {

	/**
	 * One marker object stands for the vertex at infinity in every ghost tetrahedron.
	 */
	private final static Vector3D INFINITY = new Vector3D(Double.NaN);

	private final List<Tetrahedron> tetrahedra = new ArrayList<>();

	/** Tessellates the rows of the table, each a point {x, y, z}; the n-th point gets id n */
	public DelaunayTessellation(double[][] points) {
		this(IntStream.range(0, points.length).mapToObj(i -> new Vector3D(i, points[i][0], points[i][1], points[i][2]))
				.toArray(Vector3D[]::new));
	}

	/** Tessellates the points, which become the vertices of the tetrahedra */
	public DelaunayTessellation(Vector3D[] points) {
		// Needs at least four points. If the first four are negatively oriented, points 2 and 3
		// are swapped, so the first tetrahedron has positive orientation.
		Vector3D[] first = Arrays.copyOf(points, 4, Vector3D[].class);
		if (Tetrahedron.orientation(first, -1, null) < 0)
			first = new Vector3D[] { points[0], points[1], points[3], points[2] };
		List<Tetrahedron> all = new ArrayList<>(List.of(new Tetrahedron(first)));
		// Builds one ghost per face of the first tetrahedron. Vertex i becomes infinity, so face i
		// matches the first tetrahedron's face i. Swapping the next two vertices reverses
		// orientation, so the ghost lies on the outer side.
		for (int i = 0; i < 4; i++) {
			Vector3D[] ghost = first.clone();
			ghost[i] = INFINITY;
			ghost[(i + 1) % 4] = first[(i + 2) % 4];
			ghost[(i + 2) % 4] = first[(i + 1) % 4];
			all.add(new Tetrahedron(ghost));
		}
		// Pairs each ghost with the first tetrahedron and the ghosts with each other, so every
		// face is linked.
		link(all);
		for (int k = 4; k < points.length; k++)
			insert(all, points[k]);
		// Ghosts are dropped at the end, and links to them become null, so hull faces have no
		// neighbour.
		for (Tetrahedron t : all)
			if (infinite(t) < 0) {
				for (int i = 0; i < 4; i++)
					if (infinite(t.neighbors[i]) >= 0)
						t.neighbors[i] = null;
				tetrahedra.add(t);
			}
	}

	/** The tetrahedra of the tessellation (the live list) */
	public List<Tetrahedron> tetrahedra() {
		return tetrahedra;
	}

	/** Moves the points, in place, so that their centre of mass is at the origin */
	public static void centerPoints(double[][] points) {
		// Subtracts the mean of each coordinate; e.g. x values 1, 2, 6 have mean 3 and become -2,
		// -1, 3.
		for (int c = 0; c < 3; c++) {
			double center = 0;
			for (double[] p : points)
				center += p[c] / points.length;
			for (double[] p : points)
				p[c] -= center;
		}
	}

	/** Removes the tetrahedra in conflict with p and fills the cavity with tetrahedra around p */
	private static void insert(List<Tetrahedron> all, Vector3D p) {
		// If no tetrahedron conflicts with p, get() throws NoSuchElementException.
		Tetrahedron start = all.stream().filter(t -> conflict(t, p)).findFirst().get();
		Set<Tetrahedron> cavity = new HashSet<>(Set.of(start));
		Deque<Tetrahedron> queue = new ArrayDeque<>(cavity);
		// Breadth-first growth from the first conflicting tetrahedron; the ghosts close every
		// face, so no neighbour is null here.
		while (!queue.isEmpty())
			for (Tetrahedron n : queue.poll().neighbors)
				if (!cavity.contains(n) && conflict(n, p)) {
					cavity.add(n);
					queue.add(n);
				}
		List<Tetrahedron> created = new ArrayList<>();
		for (Tetrahedron t : cavity)
			for (int i = 0; i < 4; i++) {
				Tetrahedron outside = t.neighbors[i];
				if (cavity.contains(outside))
					continue;
				// Keeps boundary face i of the cavity and replaces the opposite vertex by p; the
				// outside link is set both ways.
				Vector3D[] vertices = t.vertices.clone();
				vertices[i] = p;
				Tetrahedron filling = new Tetrahedron(vertices);
				filling.neighbors[i] = outside;
				// Relies on outside still linking back to t, which holds until the cavity is
				// removed.
				outside.neighbors[Arrays.asList(outside.neighbors).indexOf(t)] = filling;
				created.add(filling);
			}
		all.removeAll(cavity);
		all.addAll(created);
		// Joins the new tetrahedra to each other across faces through p; faces already linked to
		// the outside are skipped.
		link(created);
	}

	/**
	 * True when p lies inside the circumsphere of t; for a tetrahedron with a vertex at infinity,
	 * when p lies beyond its hull face, or on its plane and inside the neighbour's circumsphere
	 */
	private static boolean conflict(Tetrahedron t, Vector3D p) {
		int k = infinite(t);
		if (k < 0)
			return t.inSphere(p);
		double orientation = Tetrahedron.orientation(t.vertices, k, p);
		// On the hull plane itself, the ghost conflicts only when p is inside the circumsphere of
		// the real tetrahedron across that face.
		return orientation > 0 || orientation == 0 && t.neighbors[k].inSphere(p);
	}

	/** Links the still unlinked faces that the tetrahedra share */
	private static void link(List<Tetrahedron> tetrahedra) {
		Map<Set<Vector3D>, Tetrahedron> open = new HashMap<>();
		for (Tetrahedron t : tetrahedra)
			for (int i = 0; i < 4; i++) {
				if (t.neighbors[i] != null)
					continue;
				Set<Vector3D> face = TessellationUtils.face(t.vertices, i);
				Tetrahedron other = open.remove(face);
				if (other == null) {
					open.put(face, t);
					continue;
				}
				t.neighbors[i] = other;
				// The vertex of other that is not on the shared face marks the face that links
				// back to t.
				for (int j = 0; j < 4; j++)
					if (!face.contains(other.vertices[j]))
						other.neighbors[j] = t;
			}
	}

	/** The index of the vertex at infinity, or -1 */
	private static int infinite(Tetrahedron t) {
		return Arrays.asList(t.vertices).indexOf(INFINITY);
	}
}
