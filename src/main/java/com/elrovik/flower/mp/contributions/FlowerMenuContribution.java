/*
 * A contribution that holds an ordered list of child contributions.
 */
package com.elrovik.flower.mp.contributions;

import java.util.ArrayList;
import java.util.List;

public class FlowerMenuContribution extends FlowerContribution {
	
	private List<FlowerContribution> subContributions;

	public List<FlowerContribution> getSubContributions() {
		// The list is created on first access, so this getter never returns null, even before any
		// setter call.
		if(subContributions==null) 
			subContributions = new ArrayList<FlowerContribution>();
		return subContributions;
	}

	public void setSubContributions(List<FlowerContribution> subContributions) {
		this.subContributions = subContributions;
	}
}
