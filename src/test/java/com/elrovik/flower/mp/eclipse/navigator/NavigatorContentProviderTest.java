/*
 * Registers one model file with the CodeSyncManager singleton and checks how the navigator shows
 * it: the manager is the parent of the file, the file's child is the root package of its resource,
 * and that package's children include its class. The file is a dynamic proxy and the resource is
 * built in memory through a loadResource override, so no workspace or disk is touched. A second
 * test checks that the sorter orders files and named elements by name regardless of case. The
 * registration is removed in a finally block because the manager is shared by all tests.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import static com.elrovik.flower.mp.FileResources.resource;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;

public class NavigatorContentProviderTest {

	@Test
	public void showsTheOpenModelFilesAndTheirElements() throws Exception {
		// Answers getFullPath with a fixed path and equals and hashCode by identity, so the proxy
		// works as a map key; every other method returns null.
		IFile file = (IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IFile.class },
				(proxy, method, args) -> method.getName().equals("getFullPath") ? new Path("/project/model.ecore")
						: method.getName().equals("equals") ? proxy == args[0]
						: method.getName().equals("hashCode") ? System.identityHashCode(proxy) : null);
		EPackage root = EcoreFactory.eINSTANCE.createEPackage();
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		root.getEClassifiers().add(eClass);
		// The empty definition adds nothing in initialize; the overridden loadResource puts a new
		// resource into the provider's resource set with root as its content instead of reading
		// the file.
		AdapterProvider provider = new AdapterProvider(new FlowerDefinition() {
			protected void initialize() {
			}
		}, file, false) {
			protected Resource loadResource(URI uri) {
				Resource resource = new XMIResourceImpl(uri);
				getResourceSet().getResources().add(resource);
				resource.getContents().add(root);
				return resource;
			}
		};
		CodeSyncManager.INSTANCE.put(file, provider);
		NavigatorContentProvider contentProvider = new NavigatorContentProvider();
		List<Object> changed = new ArrayList<Object>();
		// Records notifications instead of refreshing labels, so the test can see whether any
		// still arrive.
		NavigatorLabelProvider labelProvider = new NavigatorLabelProvider() {
			public void notifyChanged(Notification notification) {
				changed.add(notification);
			}
		};
		try {
			// The input is null here; the elements come from the files registered with the
			// manager.
			assertArrayEquals(new Object[] { file }, contentProvider.getElements(null));
			assertArrayEquals(new Object[] { root }, contentProvider.getChildren(file));
			assertTrue(Arrays.asList(contentProvider.getChildren(root)).contains(eClass));
			assertEquals(root, contentProvider.getParent(eClass));
			assertEquals(file, contentProvider.getParent(root));
			assertEquals(CodeSyncManager.INSTANCE, contentProvider.getParent(file));
			// The notifier is overridden to be the manager, and the provider is passed as the new
			// value of an ADD event.
			new FactoryChangeListener(labelProvider).notifyChanged(new NotificationImpl(Notification.ADD, null, provider) {
				public Object getNotifier() {
					return CodeSyncManager.INSTANCE;
				}
			});
			// Once the label provider is disposed, a change fired on the provider's adapter
			// factory must not reach it, which the empty list confirms.
			labelProvider.dispose();
			((IChangeNotifier) provider.getAdapterFactory()).fireNotifyChanged(new NotificationImpl(Notification.SET, null, null));
			assertTrue(changed.isEmpty());
		} finally {
			contentProvider.dispose();
			CodeSyncManager.INSTANCE.remove(file);
		}
	}

	@Test
	public void theSorterOrdersTheModelFilesAndTheElementsByName() {
		NavigatorSorter sorter = new NavigatorSorter();
		// b.uml sorts after A.uml; this holds with or without case, since b comes after A in both
		// orders.
		assertTrue(sorter.compare(null, resource(IFile.class, new File("p", "b.uml")), resource(IFile.class, new File("p", "A.uml"))) > 0);
		NamedElement a = UMLFactory.eINSTANCE.createClass();
		a.setName("a");
		NamedElement b = UMLFactory.eINSTANCE.createClass();
		b.setName("B");
		// a sorts before B only when case is ignored: by character code a is 97 and B is 66, so a
		// plain comparison would put B first.
		assertTrue(sorter.compare(null, a, b) < 0);
	}
}
