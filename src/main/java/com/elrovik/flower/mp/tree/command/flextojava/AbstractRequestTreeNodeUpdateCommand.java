/*
 * Holds a tree id and a node id as protected fields that subclasses can read directly, and leaves
 * executeCommand for each subclass to implement.
 */
package com.elrovik.flower.mp.tree.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;

public abstract class AbstractRequestTreeNodeUpdateCommand extends AbstractSimpleCommand {
	protected int activeTreeId;
	protected long nodeId;

	public int getActiveTreeId() {
		return activeTreeId;
	}

	public void setActiveTreeId(int activeTreeId) {
		this.activeTreeId = activeTreeId;
	}

	public long getNodeId() {
		return nodeId;
	}

	public void setNodeId(long nodeId) {
		this.nodeId = nodeId;
	}

	/**
	 * Redeclared abstract so that every concrete subclass must supply its own body.
	 */
	@Override
	public abstract void executeCommand();
}
