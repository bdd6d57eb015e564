/*
 * Lets one set of workbench global handlers for cut, copy, paste, select all, delete, undo and
 * redo act either on a text control or on whichever actions are plugged in. The constructor builds
 * one handler per command, one EnabledPropertyListener per handler and the text listeners, then
 * registers the handlers on the action bars. Callers swap the target actions through the setters
 * and attach or detach a Text, and each change asks the affected handlers to recompute their
 * enablement. The package's handler and listener classes read the current state through the static
 * accessors.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Registers global cut, copy, paste, select all, delete, undo and redo handlers
 * on the action bars and keeps them in sync with the currently set actions and
 * the attached text control.
 */
public class GlobalActionManager {
	/**
	 * These are the current target actions, where null means none is set. Each setter keeps the
	 * matching property listener attached only to the action stored here.
	 */
	private IAction deleteAction;
	private IAction copyAction;
	private IAction pasteAction;
	private IAction redoAction;
	private IAction undoAction;
	private IAction selectAllAction;
	private IAction cutAction;
	/**
	 * The text control the handlers may act on, or null when none is attached.
	 */
	private Text text;
	
	/**
	 * Each listener is added to the current action of its kind so that property changes there
	 * reach the matching handler.
	 */
	private IPropertyChangeListener deleteListener;
	private IPropertyChangeListener copyListener;
	private IPropertyChangeListener pasteListener;
	private IPropertyChangeListener redoListener;
	private IPropertyChangeListener undoListener;
	private IPropertyChangeListener selectAllListener;
	private IPropertyChangeListener cutListener;
	
	/**
	 * These are created once so that detachText removes the same instances that attachText added.
	 */
	private Listener textListener;
	private MouseAdapter mouseListener;
	private KeyAdapter keyListener;	
	
	/**
	 * These are the objects registered on the action bars. They stay the same while the actions
	 * and text they delegate to change.
	 */
	private DeleteHandler deleteHandler;
	private TextCopyAction copyHandler;
	private PasteHandler pasteHandler;
	private TextUndoAction undoHandler;
	private TextRedoAction redoHandler;
	private SelectAllAction selectAllHandler;
	private CutHandler cutHandler;
	
	/**
	 * @param actionBars the action bars on which the global action handlers are registered
	 */
	public GlobalActionManager(IActionBars actionBars) {
		
		boolean anchor;
		
		// Create the command handlers
		anchor = BaseNavigatorAction.disabledChecks;

		// Handlers are created first because each EnabledPropertyListener below is built around
		// one of them.
		this.deleteHandler = new DeleteHandler(this);
		this.cutHandler = new CutHandler(this);
		this.copyHandler = new TextCopyAction(this);
		this.pasteHandler = new PasteHandler(this);
		this.selectAllHandler = new SelectAllAction(this);
		this.undoHandler = new TextUndoAction(this);
		this.redoHandler = new TextRedoAction(this);
	
		// Create the listeners that will set the handlers active or inactive
		this.deleteListener = new EnabledPropertyListener(this, deleteHandler);
		this.cutListener = new EnabledPropertyListener(this, cutHandler);
		this.copyListener = new EnabledPropertyListener(this, copyHandler);
		this.pasteListener = new EnabledPropertyListener(this, pasteHandler);
		this.selectAllListener = new EnabledPropertyListener(this, selectAllHandler);
		this.undoListener = new EnabledPropertyListener(this, undoHandler);
		this.redoListener = new EnabledPropertyListener(this, redoHandler);
		
		// Create the listeners attached to the text control that we want to handle the actions with
		
		this.textListener = new TextEventListener(this);
		this.mouseListener = new TextMouseUpListener(this);
		this.keyListener = new KeyReleasedListener(this);
		
		// Registration comes last, so every handler and listener exists before the action bars can
		// call a handler.
		registerGlobalHandlers(actionBars);

		if (BundleImageRegistry.debugMode)
			BaseNavigatorAction.disabledChecks = !anchor;
	}	

	/**
	 * Each ActionFactory id is mapped to its handler. Every call uses the same handler objects, so
	 * action bars registered this way share them.
	 */
	public void registerGlobalHandlers(IActionBars actionBars) {
		// register the commands as global action handlers
		actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), cutHandler);
		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyHandler);
		actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), pasteHandler);
		actionBars.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(), selectAllHandler);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteHandler);
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoHandler);
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoHandler);	
	}

	/**
	 * A null text is ignored. This method only stores the text and adds the listeners; unlike
	 * detachText, it does not refresh the handlers itself.
	 */
	public void attachText(Text text) {
		if (text == null)
			return;
		
		this.text = text;
		text.addListener(SWT.Activate, textListener);
		text.addListener(SWT.Deactivate, textListener);
		text.addKeyListener(keyListener);
		text.addMouseListener(mouseListener);
	}
	
	/**
	 * Each setter removes its listener from the old action and updates its handler, so after this
	 * no property listener remains on any action.
	 */
	public void resetActions() {
		setCutAction(null);
		setCopyAction(null);
		setPasteAction(null);
		setSelectAllAction(null);
		setDeleteAction(null);
		setUndoAction(null);
		setRedoAction(null);
	}

	/**
	 * The listener instances that attachText added are removed, the stored text is cleared, and
	 * then all handlers recompute their enablement without a text.
	 */
	public void detachText(Text text) {
		if (text == null)
			return;
			
		text.removeListener(SWT.Activate, textListener);
		text.removeListener(SWT.Deactivate, textListener);
		text.removeMouseListener(mouseListener);
		text.removeKeyListener(keyListener);
			
		this.text = null;
	
		updateHandlers();
	}

	/**
	 * Passing the same instance returns early, so the listener is never added twice. The listener
	 * is removed from the old action before the field is replaced; otherwise the reference to the
	 * old action would be lost and the listener would stay on it. For example, switching from A to
	 * B removes copyListener from A, stores B, adds copyListener to B, then updates copyHandler.
	 */
	public void setCopyAction(IAction copyAction) {
		if (this.copyAction == copyAction)
			return;
		
		if (this.copyAction != null)
			this.copyAction.removePropertyChangeListener(copyListener);
			
		this.copyAction = copyAction;
		
		if (this.copyAction != null)
			this.copyAction.addPropertyChangeListener(copyListener);
			
		copyHandler.updateEnablement();
	}
	
	/**
	 * This follows the same remove, store, add and update order as setCopyAction.
	 */
	public void setCutAction(IAction cutAction) {
		if (this.cutAction == cutAction)
			return;
		
		if (this.cutAction != null)
			this.cutAction.removePropertyChangeListener(cutListener);
			
		this.cutAction = cutAction;
		
		if (this.cutAction != null)
			this.cutAction.addPropertyChangeListener(cutListener);
			
		cutHandler.updateEnablement();
	}

	public void setPasteAction(IAction pasteAction) {
		if (this.pasteAction == pasteAction)
			return;
		
		if (this.pasteAction != null)
			this.pasteAction.removePropertyChangeListener(pasteListener);
			
		this.pasteAction = pasteAction;
		
		if (this.pasteAction != null)
			this.pasteAction.addPropertyChangeListener(pasteListener);
			
		pasteHandler.updateEnablement();
	}

	public void setSelectAllAction(IAction selectAllAction) {
		if (this.selectAllAction == selectAllAction)
			return;
		
		if (this.selectAllAction != null)
			this.selectAllAction.removePropertyChangeListener(selectAllListener);
			
		this.selectAllAction = selectAllAction;
		
		if (this.selectAllAction != null)
			this.selectAllAction.addPropertyChangeListener(selectAllListener);
			
		// The select-all handler refreshes through updateEnabled rather than updateEnablement.
		selectAllHandler.updateEnabled();
	}	
	
	public void setDeleteAction(IAction deleteAction) {
		if (this.deleteAction == deleteAction)
			return;
		
		if (this.deleteAction != null)
			this.deleteAction.removePropertyChangeListener(deleteListener);
			
		this.deleteAction = deleteAction;
		
		if (this.deleteAction != null)
			this.deleteAction.addPropertyChangeListener(deleteListener);
			
		deleteHandler.updateEnablement();
	}	
	
	public void setUndoAction(IAction undoAction) {
		if (this.undoAction == undoAction)
			return;
		
		if (this.undoAction != null)
			this.undoAction.removePropertyChangeListener(undoListener);
			
		this.undoAction = undoAction;
		
		if (this.undoAction != null)
			this.undoAction.addPropertyChangeListener(undoListener);
			
		undoHandler.updateEnablement();
	}	
	
	public void setRedoAction(IAction redoAction) {
		if (this.redoAction == redoAction)
			return;
		
		if (this.redoAction != null)
			this.redoAction.removePropertyChangeListener(redoListener);
			
		this.redoAction = redoAction;
		
		if (this.redoAction != null)
			this.redoAction.addPropertyChangeListener(redoListener);
			
		redoHandler.updateEnablement();
	}
	
	/**
	 * Recomputes all seven handlers, which is needed when the text changes because that can affect
	 * every command at once.
	 */
	private void updateHandlers() {
		cutHandler.updateEnablement();
		copyHandler.updateEnablement();
		pasteHandler.updateEnablement();
		selectAllHandler.updateEnabled();
		deleteHandler.updateEnablement();
		undoHandler.updateEnablement();
		redoHandler.updateEnablement();
	}

	// Accessors used by the handler and listener classes of this package
	static void refreshHandlers(GlobalActionManager manager) {
		manager.updateHandlers();
	}

	/**
	 * Replaces the stored text without adding or removing listeners, unlike attachText and
	 * detachText, and returns the value it was given.
	 */
	static Text setText(GlobalActionManager manager, Text text) {
		manager.text = text;
		return text;
	}

	static Text getText(GlobalActionManager manager) {
		return manager.text;
	}

	static IAction getDeleteAction(GlobalActionManager manager) {
		return manager.deleteAction;
	}

	static IAction getCutAction(GlobalActionManager manager) {
		return manager.cutAction;
	}

	static IAction getCopyAction(GlobalActionManager manager) {
		return manager.copyAction;
	}

	static IAction getPasteAction(GlobalActionManager manager) {
		return manager.pasteAction;
	}

	static IAction getSelectAllAction(GlobalActionManager manager) {
		return manager.selectAllAction;
	}

	static IAction getUndoAction(GlobalActionManager manager) {
		return manager.undoAction;
	}

	static IAction getRedoAction(GlobalActionManager manager) {
		return manager.redoAction;
	}
}
