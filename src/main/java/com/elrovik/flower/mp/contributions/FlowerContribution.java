/*
 * Base for menu and action contributions that holds the display label, image and group keys, an id
 * that defaults to the concrete class name, and a sort index used for ordering.
 */
package com.elrovik.flower.mp.contributions;

public abstract class FlowerContribution implements Comparable<FlowerContribution>{

	protected String contributionId = getClass().getName();
	protected String label;
	protected String image;
	protected String group;
	
	protected int sortIndex = 0;

	public String getContributionId() {
		return contributionId;
	}

	public void setContributionId(String contributionId) {
		this.contributionId = contributionId;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public int compareTo(FlowerContribution o) {
		// Orders by ascending sortIndex: comparing 2 against 5 gives -3, so the 2 comes first, and
		// equal indexes compare as 0.
		return sortIndex - o.sortIndex;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}
}
