// Stand-in for the UML2 common edit bundle (org.eclipse.uml2.common.edit), which no registry serves.
package org.eclipse.uml2.common.edit.provider;

public interface IItemQualifiedTextProvider {

	String getQualifiedText(Object object);
}
