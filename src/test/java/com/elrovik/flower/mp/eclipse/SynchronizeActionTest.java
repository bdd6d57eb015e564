package com.elrovik.flower.mp.eclipse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.uml2.uml.Package;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.eclipse.navigator.action.BaseNavigatorAction;
import com.elrovik.flower.mp.eclipse.navigator.action.NavigatorContext;
import com.elrovik.flower.mp.eclipse.navigator.action.SynchronizeAction;
import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

class SynchronizeActionTest {

	@Test
	void synchronizeSchedulesTheCodeSyncJobOverTheSelectedPackages(@TempDir File project) throws Exception {
		List<Object> synced = new ArrayList<Object>();
		AbstractFeatureCache java = new AbstractFeatureCache() {
			protected void init() {
			}

			public void synchronize(List<Package> packages, List<IFolder> folders, boolean partial) {
				synced.add(packages);
				synced.add(folders.get(0).getName());
				synced.add(partial);
			}

			public AdapterFactory getAdapterFactory() {
				return new AdapterFactoryImpl();
			}

			public Object getValue(EditingDomain domain) {
				return null;
			}

			public void setValue(EditingDomain domain, Object v) {
			}
		};
		FlowerDefinition definition = new FlowerDefinition() {
			protected void initialize() {
			}
		};
		definition.getProviders().add(java);
		CodeSyncNodeType src = CodeSyncFactory.instance.createCodeSyncNodeType();
		src.setName("src");
		new AdapterProvider(definition, (IFile) CodeSyncJobTest.resource(IFile.class, new File(project, "m.uml")), false) {
			protected Resource loadResource(URI uri) {
				Resource resource = new ResourceImpl(uri);
				getResourceSet().getResources().add(resource);
				resource.getContents().add(src);
				return resource;
			}
		};
		Object options = new Object();
		Field plugin = EclipseFlowerMPPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, new EclipseFlowerMPPlugin() {
			public Object getCodeSyncOptions() {
				return options;
			}
		});
		NavigatorContext context = new NavigatorContext();
		context.setContext(new ActionContext(new StructuredSelection(src)));
		// the action's label and image need a display: it is made without its constructor
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		SynchronizeAction action = (SynchronizeAction) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(SynchronizeAction.class);
		set(action, BaseNavigatorAction.class, "handler", context);
		set(action, SynchronizeAction.class, "forceRefresh", true);
		try {
			action.run();
			CodeSyncManager.INSTANCE.getCodeSyncJob().join();
		} finally {
			plugin.set(null, null);
		}

		assertEquals(List.of(src), synced.get(0));
		assertEquals("src", synced.get(1));
		assertFalse((Boolean) synced.get(2));
		Field jobOptions = CodeSyncJob.class.getDeclaredField("options");
		jobOptions.setAccessible(true);
		assertSame(options, jobOptions.get(CodeSyncManager.INSTANCE.getCodeSyncJob()));
	}

	static void set(Object object, Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(object, value);
	}
}
