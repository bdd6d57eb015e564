/*
 * Checks the item provider for Java sync markers: a marker's children come back with owned types
 * before nested packages, its label is its name, and the package's adapter factory returns this
 * provider when a marker is adapted for labels.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.elrovik.flower.mp.metamodel.codesyncjava.CodeSyncJavaFactory;
import com.elrovik.flower.mp.metamodel.codesyncjava.CodeSyncJavaPackage2;
import com.elrovik.flower.mp.metamodel.codesyncjava.JavaSyncMarkerE;

import java.util.List;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.edit.providers.UMLItemProviderAdapterFactory;
import org.junit.jupiter.api.Test;

class NamedItemProviderTest {

	@Test
	void childrenComeSortedWithTheJavaPackagesLast() {
		JavaSyncMarkerE parent = CodeSyncJavaFactory.INSTANCE.createJavaSyncMarkerE();
		JavaSyncMarkerE nested = CodeSyncJavaFactory.INSTANCE.createJavaSyncMarkerE();
		nested.setName("a");
		parent.getNestedPackages().add(nested);
		// The class is created after the nested package yet is expected first, so the order comes
		// from the provider, not from insertion order.
		Class type = parent.createOwnedClass("b", false);

		NamedItemProvider provider = new NamedItemProvider(new UMLItemProviderAdapterFactory());
		// List.copyOf turns the returned collection into a list, so order and contents are
		// compared exactly.
		assertEquals(List.of(type, nested), List.copyOf(provider.getChildren(parent)));
		assertEquals("a", provider.getText(nested));
	}

	@Test
	void theJavaContributorsFactoryGivesAMarkerItsItemProvider() {
		JavaSyncMarkerE marker = CodeSyncJavaFactory.INSTANCE.createJavaSyncMarkerE();
		assertInstanceOf(NamedItemProvider.class, CodeSyncJavaPackage2.INSTANCE.getAdapterFactory().adapt(marker, IItemLabelProvider.class));
	}
}
