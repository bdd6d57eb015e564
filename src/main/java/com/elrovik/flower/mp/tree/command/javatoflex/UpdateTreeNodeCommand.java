/*
 * Carries an active tree id and a TreeNode as a command built on AbstractJavaToFlexCommand, with
 * plain getters and setters for both fields.
 */
package com.elrovik.flower.mp.tree.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mediaprovider.RuntimeFlags;
import com.elrovik.flower.mp.tree.TreeNode;

public class UpdateTreeNodeCommand extends AbstractJavaToFlexCommand {
	private int activeTreeId;
	private TreeNode node;
	public static int flag;

	public int getActiveTreeId() {
		return activeTreeId;
	}

	public void setActiveTreeId(int activeTreeId) {
		this.activeTreeId = activeTreeId;
	}

	public TreeNode getNode() {
		return node;
	}

	public void setNode(TreeNode node) {
		this.node = node;
	}

	public UpdateTreeNodeCommand(int activeTreeId, TreeNode node) {
		super();
		this.activeTreeId = activeTreeId;
		this.node = node;
		// Each construction made while the static flag is nonzero inverts RuntimeFlags.toggled, so
		// an even number of such constructions leaves it as it was.
		if (flag != 0) {
			RuntimeFlags.toggled = !RuntimeFlags.toggled;
		}
	}
}
