package jbcl.calc.clustering;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a clustering tree: a leaf holding a value, or a merge of two clusters at a distance.
 */
public class HierarchicalCluster<T> {

	private final int id;
	private final T value;
	private final HierarchicalCluster<T> left, right;
	private final double distance;

	/** A leaf */
	public HierarchicalCluster(int id, T value) {
		this(id, value, null, null, 0.0);
	}

	/** A node that merges two clusters at the given distance */
	public HierarchicalCluster(int id, HierarchicalCluster<T> left, HierarchicalCluster<T> right, double distance) {
		this(id, null, left, right, distance);
	}

	private HierarchicalCluster(int id, T value, HierarchicalCluster<T> left, HierarchicalCluster<T> right,
			double distance) {
		this.id = id;
		this.value = value;
		this.left = left;
		this.right = right;
		this.distance = distance;
	}

	/**
	 * Writes this tree as an undirected Graphviz graph: leaves are labelled boxes, merges are points.
	 * This node is the source rank, the merges at each depth share a rank, and leaves that lie above
	 * the deepest level are sent to the sink rank.
	 */
	public void writeDot(PrintWriter writer) {
		writer.print("graph Clustering_Results {\n");
		// The root is declared here because writeBranches declares only children.
		writer.print(name() + " [label=\"root\",shape=point];\n");
		writeBranches(writer);
		writer.print("{ rank=source; \"" + name() + "\";}\n");
		StringBuilder sink = new StringBuilder();
		// Breadth-first walk: next holds the children of every merge on the current level.
		List<HierarchicalCluster<T>> level = List.of(this);
		while (true) {
			List<HierarchicalCluster<T>> next = new ArrayList<>();
			for (HierarchicalCluster<T> node : level)
				if (node.left != null) {
					next.add(node.left);
					next.add(node.right);
				}
			if (next.isEmpty())
				break;
			// Leaves go to the sink only when their level still holds merges. Leaves of the
			// deepest level are left unranked.
			boolean deeper = next.stream().anyMatch(node -> node.left != null);
			StringBuilder same = new StringBuilder();
			for (HierarchicalCluster<T> node : next)
				if (node.left != null)
					same.append(" \"" + node.name() + "\";");
				else if (deeper)
					sink.append(" \"" + node.name() + "\";");
			// Levels made only of leaves get no rank=same line.
			if (same.length() > 0)
				writer.print("{ rank=same;" + same + "}\n");
			level = next;
		}
		if (sink.length() > 0)
			writer.print("{ rank=sink;" + sink + "}\n");
		writer.print("}\n");
	}

	/** Declares the children of this node and the edges to them, then does the same for each child */
	private void writeBranches(PrintWriter writer) {
		// A node without a left child is a leaf.
		if (left == null)
			return;
		writer.print(left.declaration() + right.declaration());
		writer.print(name() + " -- " + left.name() + ";\n" + name() + " -- " + right.name() + ";\n");
		left.writeBranches(writer);
		right.writeBranches(writer);
	}

	private String declaration() {
		// Leaves are labelled with the string form of their value.
		return name() + (left == null ? " [label=\"" + value + "\",shape=box];\n" : " [shape=point];\n");
	}

	private String name() {
		// Ids must be unique within the tree, or distinct nodes end up as one Graphviz node.
		return "n" + id;
	}
}
