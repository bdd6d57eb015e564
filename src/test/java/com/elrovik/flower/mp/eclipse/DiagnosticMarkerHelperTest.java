/*
 * Checks DiagnosticMarkerHelper.adjustMarker with a JDK dynamic proxy as the IMarker. The proxy
 * records the value of each setAttribute call in order and answers null to every call. The helper
 * must set exactly true and then "src" on the marker. It must also store the marker as the first
 * data entry of the QueryBuilder diagnostic.
 */
package com.elrovik.flower.mp.eclipse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.QueryBuilder;

class DiagnosticMarkerHelperTest {

	@Test
	void markerGetsSourceAndIsStoredInDiagnostic() throws Exception {
		List<Object> values = new ArrayList<Object>();
		// args[1] is the value passed to setAttribute; keys are not recorded, so only values and
		// their order are checked.
		IMarker marker = (IMarker) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IMarker.class }, (proxy, method, args) -> {
			if (method.getName().equals("setAttribute"))
				values.add(args[1]);
			return null;
		});
		QueryBuilder diagnostic = new QueryBuilder(EcoreFactory.eINSTANCE.createEClass(), Diagnostic.ERROR, "src", 3, "msg");

		new DiagnosticMarkerHelper().adjustMarker(marker, diagnostic, null);

		assertEquals(List.of(true, "src"), values);
		assertSame(marker, diagnostic.getData().get(0));
	}
}
