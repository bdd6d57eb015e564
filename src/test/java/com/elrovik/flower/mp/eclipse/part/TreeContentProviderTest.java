/*
 * Checks the editor's TreeContentProvider over the CodeSyncManager singleton: the manager's
 * elements are the resources of registered providers, a resource's children are its root objects,
 * and the parent of a resource is the manager. The setup follows NavigatorContentProviderTest,
 * with a proxy file, an empty definition and a loadResource override that builds an in-memory
 * resource; here the resource is also kept so the assertions can compare against it.
 */
package com.elrovik.flower.mp.eclipse.part;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;

public class TreeContentProviderTest {

	@Test
	public void theModelTreeShowsTheResourcesOfTheOpenModelsThenTheirElements() throws Exception {
		IFile file = (IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IFile.class },
				(proxy, method, args) -> method.getName().equals("getFullPath") ? new Path("/project/model.ecore")
						: method.getName().equals("equals") ? proxy == args[0]
						: method.getName().equals("hashCode") ? System.identityHashCode(proxy) : null);
		EPackage root = EcoreFactory.eINSTANCE.createEPackage();
		// A one-slot array lets the anonymous class store the resource it creates, since a
		// captured local variable cannot be reassigned.
		Resource[] loaded = new Resource[1];
		AdapterProvider provider = new AdapterProvider(new FlowerDefinition() {
			protected void initialize() {
			}
		}, file, false) {
			protected Resource loadResource(URI uri) {
				loaded[0] = new XMIResourceImpl(uri);
				getResourceSet().getResources().add(loaded[0]);
				loaded[0].getContents().add(root);
				return loaded[0];
			}
		};
		CodeSyncManager.INSTANCE.put(file, provider);
		// The resource factory gives item providers for resources, and the reflective one covers
		// the Ecore objects inside them.
		TreeContentProvider contentProvider = new TreeContentProvider(new ComposedAdapterFactory(new AdapterFactory[] { new ResourceItemProviderAdapterFactory(), new ReflectiveItemProviderAdapterFactory() }));
		try {
			// The manager itself is the input.
			assertArrayEquals(new Object[] { loaded[0] }, contentProvider.getElements(CodeSyncManager.INSTANCE));
			assertArrayEquals(new Object[] { root }, contentProvider.getChildren(loaded[0]));
			assertEquals(CodeSyncManager.INSTANCE, contentProvider.getParent(loaded[0]));
		} finally {
			// Removed in finally so the shared manager holds no file from this test afterwards.
			CodeSyncManager.INSTANCE.remove(file);
		}
	}
}
