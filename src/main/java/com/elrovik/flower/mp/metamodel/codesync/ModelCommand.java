package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.elrovik.flower.mediaprovider.EditingContext;

/**
 * Runs a command on the model and marks the element it brings in (added, synced or created).
 */
public class ModelCommand extends CommandWrapper {

	public static final int ADD = 1;

	public static final int SYNCED = 2;

	public static final int CREATED = 4;

	protected EditingContext context;

	protected EObject element;

	protected int kind;

	public ModelCommand(Command command, EditingContext context, Object element, int kind) {
		super(command);
		this.context = context;
		this.element = (EObject) element;
		this.kind = kind;
	}

	@Override
	public void execute() {
		super.execute();
		mark(element, kind);
	}

	/**
	 * Marks the element with the kind; the marks of an element add up.
	 */
	public static void mark(EObject element, int kind) {
		Mark mark = (Mark) EcoreUtil.getExistingAdapter(element, ModelCommand.class);
		if (mark == null) {
			mark = new Mark();
			element.eAdapters().add(mark);
		}
		mark.kind |= kind;
	}

	public static class Mark extends AdapterImpl {

		public int kind;

		@Override
		public boolean isAdapterForType(Object type) {
			return type == ModelCommand.class;
		}
	}
}
