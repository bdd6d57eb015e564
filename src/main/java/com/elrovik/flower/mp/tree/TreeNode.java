/*
 * Plain data node for a tree: an id, a type id, a label, icon URLs and child nodes, with no logic
 * of its own.
 */
package com.elrovik.flower.mp.tree;

import java.util.List;

public class TreeNode {
	private long id;
	private int typeId; 
	private String label;
	
	private List<String> iconUrls;
	
	/**
	 * Set on its own, since nothing ties this flag to whether children is null or empty.
	 */
	private boolean hasChildren;
	
	/**
	 * Stays null until setChildren is called, and the getter returns the stored list itself.
	 */
	private List<TreeNode> children;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public List<String> getIconUrls() {
		return iconUrls;
	}

	public void setIconUrls(List<String> iconUrls) {
		this.iconUrls = iconUrls;
	}

	public boolean isHasChildren() {
		return hasChildren;
	}

	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

	public void setChildren(List<TreeNode> children) {
		this.children = children;
	}
}
