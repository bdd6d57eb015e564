/*
 * Resolves the source and target views, from their ids when they were not set directly, and asks
 * the view descriptor registered for the view type to build the edge, optionally for a UML element
 * found by XMI id. canExecute has to run before execute, because it fills in source and target. A
 * NamedCommandException becomes an error message on the communication channel instead of
 * propagating. An edge the descriptor returns without a container is added to the diagram's
 * persistent edges through an appended AddCommand.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.NamedCommandException;
import com.elrovik.flower.mp.communication.MessageService;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Creates an edge of a view type between two views, through the view descriptor of the type.
 */
public class CreateEdgeCommand extends AbstractCreateOrUpdateEdgeCommand {

	private String viewType;
	private Object additionalInfo;
	private Integer sourceId;
	private Integer targetId;
	private View source;
	private View target;
	private String xmiId;
	/**
	 * Set only when the view descriptor threw a NamedCommandException in execute, so callers can
	 * tell that an error message was already shown.
	 */
	private boolean alertExceptionThrown;
	protected ViewDescriptor viewDescriptor;

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public Object getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public Integer getSourceId() {
		return sourceId;
	}

	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}

	public Integer getTargetId() {
		return targetId;
	}

	public void setTargetId(Integer targetId) {
		this.targetId = targetId;
	}

	public View getSource() {
		return source;
	}

	public void setSource(View source) {
		this.source = source;
	}

	public View getTarget() {
		return target;
	}

	public void setTarget(View target) {
		this.target = target;
	}

	public String getXmiId() {
		return xmiId;
	}

	public void setXmiId(String xmiId) {
		this.xmiId = xmiId;
	}

	public boolean isAlertExceptionThrown() {
		return alertExceptionThrown;
	}

	/**
	 * The context given to the view descriptor.
	 */
	protected EdgeCreationContext createViewDescriptor() {
		return new EdgeCreationContext(source, target, diagram, viewType, additionalInfo);
	}

	@Override
	public boolean canExecute() {
		// Ids are resolved only when no view was set, so a view given through setSource or
		// setTarget wins over its id.
		if (source == null && sourceId != null)
			source = (View) EditingContext.getObjectById(sourceId);
		if (target == null && targetId != null)
			target = (View) EditingContext.getObjectById(targetId);
		return source != null && target != null;
	}

	@Override
	public void execute() {
		super.execute();
		viewDescriptor = ((EditingContext) editingDomain).getViewDescriptorRegistry().getViewDescriptorsByType().get(viewType);
		// With no xmiId the descriptor gets a null element; otherwise the id is looked up in the
		// diagram's XMI resource and must name a UML Element for the cast to hold.
		Element element = xmiId == null ? null : (Element) ((XMIResource) diagram.eResource()).getEObject(xmiId);
		EdgeCreationContext context = createViewDescriptor();
		View edge;
		try {
			edge = viewDescriptor.createView(context, element, this);
		} catch (NamedCommandException e) {
			alertExceptionThrown = true;
			MessageService.instance.showErrorMessage(e.getCommandName(), e.getMessage(), communicationChannel);
			return;
		}
		// An edge that already has a container was placed by the descriptor itself, so only an
		// uncontained edge is added to the diagram.
		if (edge != null && edge.eContainer() == null)
			appendAndExecute(AddCommand.create(editingDomain, diagram, NotationPackage.eINSTANCE.getDiagram_PersistentEdges(), (Edge) edge));
	}
}
