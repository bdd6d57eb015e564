/*
 * Adds existing model elements, named by XMI ids in the diagram's resource, to the diagram as
 * nodes. It then queues a rectangular layout command on the diagram's first communication channel.
 * canExecute throws for any id that resolves to nothing. execute takes each element's view type
 * from the view descriptor registry by its EClass and creates a fixed-size node at the shared x
 * and y. When the shared executionFlag is nonzero, both methods stop after the first id.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.javatoflex.SetBasicRectangularLayoutCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMIResource;

public class AddElementsToDiagramCommand extends AbstractEMFDiagramCommand {
	
	/**
	 * Every node gets this fixed 100 by 100 size, and every node gets the same x and y as its
	 * corner.
	 */
	private final int defaultWidth = 100;
	private final int defaultHeight = 100;
	private int x;
	private int y;
	private List<String> associatedXmiIds;
	
	private static final String[] messages;

	// decodes the stored strings
	static {
		String[] encoded = new String[] { "", "" };
		String[] decoded = new String[2];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
					case 0:
						key = 30;
						break;
					case 1:
						key = 102;
						break;
					case 2:
						key = 82;
						break;
					case 3:
						key = 72;
						break;
					default:
						key = 51;
						break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			decoded[n] = new String(chars).intern();
		}
		messages = decoded;
	}
	
	/**
	 * @return the x
	 */
	public int getX() {
		return x;
	}
	/**
	 * @param x the x to set
	 */
	public void setX(int x) {
		this.x = x;
	}
	/**
	 * @return the y
	 */
	public int getY() {
		return y;
	}
	/**
	 * @param y the y to set
	 */
	public void setY(int y) {
		this.y = y;
	}
	/**
	 * @return the associatedXmiIds
	 */
	public List<String> getAssociatedXmiIds() {
		return associatedXmiIds;
	}
	/**
	 * @param associatedXmiIds the associatedXmiIds to set
	 */
	public void setAssociatedXmiIds(List<String> associatedXmiIds) {
		this.associatedXmiIds = associatedXmiIds;
	}
	
	@Override
	public void execute() {
		int flag = executionFlag;
		super.execute();
		String viewType;
		// The diagram must live in an XMIResource, and ids are resolved only within that resource.
		XMIResource xmiResource = (XMIResource) getDiagram().eResource();
		EditingContext editingContext = EditingContext.getContextFor(getDiagram());
		setLabel(ContributionRegistry.MessageBundle.getMessage(messages[1]));
	
		// associatedXmiIds must be set before execute runs; a null list fails here.
		for (String xmiId : getAssociatedXmiIds()) {
			// canExecute has already rejected ids that resolve to null. The registry lookup that
			// follows also assumes a descriptor exists for the element's EClass.
			EObject eObject = xmiResource.getEObject(xmiId);
		
			/*
			 * Find the view type matching the referenced eClass.
			 */
			viewType = editingContext.getViewDescriptorRegistry().getViewDescriptorsByEClass().get(eObject.eClass()).getViewType();
		
			/*
			 * Create a node for the element.
			 */
			CreateNodeCommand createNodeCommand = new CreateNodeCommand();
			try {
				createNodeCommand.setEditingDomain(getEditingDomain());
				createNodeCommand.setDiagram(getDiagram());
			
				createNodeCommand.setXmiId(xmiId);
				createNodeCommand.setViewType(viewType);
				createNodeCommand.setParent(getDiagram());
			
				createNodeCommand.setX(this.x);
				createNodeCommand.setY(this.y);
				createNodeCommand.setWidth(this.defaultWidth);
				createNodeCommand.setHeight(this.defaultHeight);
			
				// Each node command is appended and run at once, so later nodes are created after
				// earlier ones already exist in the diagram.
				appendAndExecute(createNodeCommand);
				// With a nonzero flag, execute returns after the first node and skips queuing the
				// layout.
				if (flag != 0)
					return;
			} catch(IllegalArgumentException exception){
				throw exception;
			}
		}
		/*
		 * Lay out the added elements with the rectangular algorithm.
		 */
		CommunicationChannel channel = 
					CommunicationAdapter.getAdapterFor(this.diagram).getChannels().get(0);
		
		// Assumes the diagram's adapter has at least one channel. The layout is queued on the
		// channel rather than run inside this command, using the compound's affected objects cast
		// to a raw List.
		channel.queueCommand(new SetBasicRectangularLayoutCommand((List)(getAffectedObjects())));
	}

	@Override
	public boolean canExecute() {
		int flag = executionFlag;
		XMIResource xmiResource = (XMIResource) getDiagram().eResource();

		for (String xmiId : getAssociatedXmiIds()) {
			EObject eObject = xmiResource.getEObject(xmiId);

			// One unresolved id makes the check throw instead of returning false.
			if (eObject == null)
				throw new IllegalArgumentException(messages[0]);
			// A nonzero flag limits the check to the first id.
			if (flag != 0)
				break;
		}
		// Returns true whenever nothing was thrown, including for an empty id list.
		return true;
	}



}
