package com.elrovik.flower.mediaprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.junit.jupiter.api.Test;

class EditingContextDiagnosticsTest {

	@Test
	void diagnosticsAndChildrenOfEachElement() {
		EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
		pkg.setName("p");
		pkg.setNsURI("http://p");
		pkg.setNsPrefix("p");
		EClass good = EcoreFactory.eINSTANCE.createEClass();
		good.setName("Good");
		EClass bad = EcoreFactory.eINSTANCE.createEClass();
		bad.setName("1 bad");
		pkg.getEClassifiers().add(good);
		pkg.getEClassifiers().add(bad);
		EditingContext context = new EditingContext(new ReflectiveItemProviderAdapterFactory(), null);

		assertEquals(List.of(good, bad), List.copyOf(context.getChildren(pkg)));
		assertNull(context.getDiagnostics(pkg));
		assertNull(context.getDiagnostics(good));
		Diagnostic diagnostic = context.getDiagnostics(bad).get(0);
		assertEquals(bad, diagnostic.getData().get(0));
		assertEquals(Diagnostic.ERROR, diagnostic.getSeverity());
	}
}
