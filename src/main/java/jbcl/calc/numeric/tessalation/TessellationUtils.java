package jbcl.calc.numeric.tessalation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jbcl.data.types.Vector3D;

/**
 * Checks on tessellations. Vertices are compared by identity.
 */
public class TessellationUtils {

	/**
	 * True when every neighbour link points to a listed tetrahedron that links back across the
	 * same three vertices, and every face shared by two tetrahedra is linked.
	 */
	public static boolean validateNeighbors(List<Tetrahedron> tetrahedra) {
		Set<Tetrahedron> members = new HashSet<>(tetrahedra);
		Map<Set<Vector3D>, Tetrahedron> faces = new HashMap<>();
		for (Tetrahedron t : tetrahedra)
			for (int i = 0; i < 4; i++) {
				// Every face is recorded. A face seen before must belong to the tetrahedron that t
				// links to; otherwise the shared face is unlinked or linked elsewhere.
				Tetrahedron neighbor = t.neighbors[i], other = faces.put(face(t.vertices, i), t);
				if (other != null && other != neighbor)
					return false;
				if (neighbor == null)
					continue;
				// The neighbour must list t among its links, and the two linked faces must have
				// the same three vertices.
				int j = Arrays.asList(neighbor.neighbors).indexOf(t);
				if (!members.contains(neighbor) || j < 0 || nSharedVertices(t.vertices, i, neighbor.vertices, j) != 3)
					return false;
			}
		return true;
	}

	/** The number of vertices that face faceA of a and face faceB of b have in common */
	public static int nSharedVertices(Vector3D[] a, int faceA, Vector3D[] b, int faceB) {
		int shared = 0;
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				if (i != faceA && j != faceB && a[i] == b[j])
					shared++;
		return shared;
	}

	/** The three vertices of face i */
	static Set<Vector3D> face(Vector3D[] vertices, int i) {
		// Order is ignored, so the set works as a key for a face seen from either side; Set.of
		// rejects duplicate elements.
		return Set.of(vertices[(i + 1) % 4], vertices[(i + 2) % 4], vertices[(i + 3) % 4]);
	}
}
