package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;

/**
 * An exception for specifying which members had failed to be synchronized
 * 
 *
 */
public class SyncElementException extends CodeSyncException {
	
	private static final long serialVersionUID = 3576472767545031120L;

	
	private String message;
	private String elementName;
	private boolean customized;
	
	private static final String[] messageKeys;
	static {
		messageKeys = new String[] { 
			"",
			"",
			"",
			"",
			"",
			"",
			"" 
		};
	}
	
	/**
	 * Initializes an SyncElementException.
	 * @param elementName the name of the element that cannot be synchronized.
	 */
	public SyncElementException(String elementName) {
		this.elementName = elementName;
		this.message = CodeSyncMessages.INSTANCE.format(messageKeys[0], new String[] {elementName});
		this.customized = false;
	}
	
	public void appendMessage(String message) {
		this.message = message + CodeSyncMessages.INSTANCE.getString(messageKeys[1]);
		this.customized = true;
	}
	
	@Override
	public String getMessage() {
		return message;
	}
	
	/**
	 * Completes the exception message from a namedElement. Helps to provide more accurate error messages. 
	 * @param element The element that generates the exception.
	 */
	public void buildMessage(Element element) {
		boolean flag = CodeSyncUtil.flag;
		if (flag || !customized) {
			if (!flag && element instanceof InterfaceRealization) {
				appendMessage(CodeSyncMessages.INSTANCE.format(messageKeys[3], new String[] {CodeSyncUtil.nameOf((NamedElement)element.eContainer()), elementName}));
			} 
			else if (!flag && element instanceof Generalization) {
				appendMessage(CodeSyncMessages.INSTANCE.format(messageKeys[2], new String[] {CodeSyncUtil.nameOf((NamedElement)element.eContainer()), elementName}));
			} 
			else if (!flag && element instanceof Property) {
				appendMessage(CodeSyncMessages.INSTANCE.format(messageKeys[5], new String[] {elementName, CodeSyncUtil.nameOf((NamedElement)element)}));
			} 
			else if (element instanceof Operation) {
				appendMessage(CodeSyncMessages.INSTANCE.format( messageKeys[6], new String[] {elementName, CodeSyncUtil.nameOf((NamedElement)element)}));
			}
			else {
				appendMessage(CodeSyncMessages.INSTANCE.format( messageKeys[4], new String[] {CodeSyncUtil.nameOf((NamedElement)element), elementName}));
			}
		}
	}
}
