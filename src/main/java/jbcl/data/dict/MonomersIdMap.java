package jbcl.data.dict;

import java.util.HashMap;

/**
 * Maps the three-letter code of every known monomer to its id.
 */
public class MonomersIdMap extends HashMap<String, Integer> {

	private final static long serialVersionUID = 1L;

	public static MonomersIdMap getMapping() {
		MonomersIdMap mapping = new MonomersIdMap();
		for (Monomer m : MonomersFactory.getAll())
			mapping.put(m.threeLetterCode, m.getId());
		return mapping;
	}
}
