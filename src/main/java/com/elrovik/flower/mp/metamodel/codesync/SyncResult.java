package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a synchronization: whether something was synchronized, the changes made
 * and the object built, merged up the synchronizer tree.
 */
public class SyncResult {

	public boolean synced;
	
	private List<Object> changes = new ArrayList<Object>();
	
	private Object result;
	
	public SyncResult() {
	}
	
	public SyncResult merge(SyncResult other) {
		if (other != null) {
			synced |= other.synced;
			changes.addAll(other.changes);
		}
		return this;
	}
	
	public SyncResult add(SyncResult other) {
		return merge(other);
	}
	
	public SyncResult addAll(SyncResult other) {
		return merge(other);
	}
	
	public SyncResult append(SyncResult other) {
		return merge(other);
	}
	
	public void addChange(Object change) {
		if (change != null) {
			changes.add(change);
			synced = true;
		}
	}
	
	public List<Object> getChanges() {
		return changes;
	}
	
	public Object getResult() {
		return result;
	}
	
	public void setResult(Object result) {
		this.result = result;
	}
}
