/*
 * Creates a node view in a diagram, either for an existing model element found by its xmi id, or
 * with no element when xmiId is unset. execute looks the view descriptor up by view type and lets
 * it build the view inside a BoundedViewContext made from the parent, bounds and additional info.
 * It adds the view to the parent's persistent children and attaches a documentation command for
 * the element the view refers to. All fields must be set first, and setParentId resolves the
 * parent View at once. When no element was found, the client is then told to open an in-place
 * editor.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.DocumentationCommand;
import com.elrovik.flower.mp.communication.MessageService;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.BoundedViewContext;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;

public class CreateNodeCommand extends AbstractEMFDiagramCommand {
	private int x;
	private int y;
	private int width;
	private int height;
	/**
	 * When set, names an existing element in the diagram's resource; when null the node counts as
	 * new.
	 */
	private String xmiId;
	private String viewType;
	private View parent;
	private Object additionalInfo;
	private static final String[] STRINGS;

	static {
		STRINGS = new String[] { decode(""), decode(""), decode(""), decode("") };
	}

	// strings are stored XOR-masked with a repeating 5-character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 62;
				break;
			case 1:
				mask = 79;
				break;
			case 2:
				mask = 87;
				break;
			case 3:
				mask = 81;
				break;
			default:
				mask = 87;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}

	public String getXmiId() {
		return xmiId;
	}

	public void setXmiId(String xmiId) {
		this.xmiId = xmiId;
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public View getParent() {
		return parent;
	}

	public void setParent(View parent) {
		this.parent = parent;
	}

	public Integer getParentId() {
		return null;
	}

	public void setParentId(Integer parentId) {
		// Resolves and stores the View right away; the id itself is not kept.
		parent = (View)EditingContext.getObjectById(parentId);
	}

	public Object getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	
	@Override
	public void execute() {
		super.execute();
		// The diagram's resource must be an XMIResource so xmi ids can be resolved through it.
		XMIResource resource = (XMIResource)getDiagram().eResource();
		Element element = null;
		if (xmiId != null) {
			element = (Element)resource.getEObject(getXmiId());
		}
		
		BoundedViewContext viewContext = new BoundedViewContext(parent, getX(), getY(), getWidth(), getHeight(), getAdditionalInfo());
		
		// Precondition: viewType must have an entry in the registry, since the descriptor is used
		// below without a null check.
		ViewDescriptor viewDescriptor = ((EditingContext)editingDomain).getViewDescriptorRegistry().getViewDescriptorsByType().get(getViewType());			
		setLabel(ContributionRegistry.messageBundle.formatMessage(xmiId==null ? STRINGS[1] : STRINGS[3], 
				new Object[] {viewDescriptor.getLabel()}));	
		
		View view = viewDescriptor.createView(viewContext, element, this);			
		// A null view ends the command with a message before anything is appended, so the parent
		// is left unchanged.
		if (view == null) {
			MessageService.instance.showMessage(ContributionRegistry.messageBundle.getMessage(STRINGS[2]), ContributionRegistry.messageBundle.getMessage(STRINGS[0]), 8, communicationChannel);
			return;
		}
		
		appendAndExecute(AddCommand.create(
				editingDomain, parent, NotationPackage.eINSTANCE.getView_PersistentChildren(), view));
		
		Element eo = view.getRefElement();
		if (eo != null) {
			// Documentation is linked only when a referenced element exists and
			// DocumentationCommand returns a command.
			Command cmd = DocumentationCommand.create(EditingContext.resolveElement(eo), eo);			
			if (cmd != null) {
				appendAndExecute(cmd);
			}
		}

		// element is null when xmiId was null or did not resolve in the resource.
		if (element == null) { //new view created
			communicationChannel.sendCommand(viewDescriptor.createStartInplaceEditorCommand(view));
		}
	}	

}
