/*
 * Runs the Java code sync for one UML package and a source folder. It owns two sync trees built at
 * construction. In compilationUnitSync, the classifier branch reads Java files into classes and
 * interfaces. In memberSync, ClassifierSync2 writes classes and interfaces into their files.
 * generateCode drives the first tree and updateCode the second; both report start and finish with
 * the model name and start time, rethrow CodeSyncException as is, and wrap any other exception in
 * a RuntimeException.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CompilationUnitSyncer;
import com.elrovik.flower.mp.metamodel.codesyncjava.ElementContext;
import com.elrovik.flower.mp.metamodel.codesync.ElementSync;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.uml2.uml.Package;

/**
 * Handle here Models, Packages, Classes and Interfaces.
 */
public class CodeSyncJavaSynchronizer extends SyncContext {

	/**
	 * Every branch gets its own PropertyFieldSync, OperationMethodSync, AnnotationSync2 and
	 * AnnotationContext. Constructors such as BaseSynchronizer's store a back-reference into these
	 * objects, so a shared one would keep only the last owner built. strings[2] is already set
	 * here because the static initializer runs before any instance field.
	 */
	private CompilationUnitSyncer<CompilationUnit> compilationUnitSync = new CompilationUnitSyncer(this,
			new PackageSync(this),
			new ClassifierSync(this,
					new ClassSync(this, new PropertyFieldSync(this, new PropertyHelper(this, new AnnotationSync2(this, new AnnotationContext(this)))),
							new OperationMethodSync(this, new OperationMapper(this, new AnnotationSync2(this, new AnnotationContext(this)))),
							new AnnotationSync2(this, new AnnotationContext(this)),
							new InterfaceRealizationSynchronizer(this, new InterfaceRealizationSync(this))),
					new InterfaceSync(this, new PropertyFieldSync(this, new PropertyHelper(this, new AnnotationSync2(this, new AnnotationContext(this)))),
							new OperationMethodSync(this, new OperationMapper(this, new AnnotationSync2(this, new AnnotationContext(this)))),
							new AnnotationSync2(this, new AnnotationContext(this)),
							new GeneralizationSynchronizer(this, new JavaTypeConverter(this)))),
			strings[2]);

	/**
	 * The writers are wired the same way, each with its own annotation, field and method syncs.
	 * ClassSynchronizer also registers itself with its RealizationListWriter.
	 */
	private ElementSync<CompilationUnit> memberSync = new ElementSync(new ElementContext(),
			new ClassifierSync2(this,
					new ClassSynchronizer(new FieldSync(new AnnotationSync(new AnnotationSync3<>(new AnnotationMapper()))), new MethodSync(new OperationSync(new AnnotationSync3<>(new AnnotationMapper()))), new AnnotationSync3<>(new AnnotationMapper()), new RealizationListWriter(new RealizationContractWriter())),
					new InterfaceSynchronizer(new FieldSync(new AnnotationSync(new AnnotationSync3<>(new AnnotationMapper()))), new MethodSync(new OperationSync(new AnnotationSync3<>(new AnnotationMapper()))), new AnnotationSync3<>(new AnnotationMapper()), new GeneralizationListWriter(new GeneralizationSync()))));

	/**
	 * Generates code for UML packages and classifiers.
	 */
	public void generateCode(Package model, IFolder rootModelSrcFolder) throws CodeSyncException {
		long startTime = System.currentTimeMillis();
		try {
			// The three unit passes run in order: create, then remove, then sync against the root
			// folder. finish is reached only when all three succeed.
			start(model.getName(), startTime);
			compilationUnitSync.createUnits(model);
			compilationUnitSync.removeUnits(model);
			compilationUnitSync.syncUnits(model, rootModelSrcFolder);
			finish(model.getName(), startTime);
		} catch (CodeSyncException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(strings[1], e);
		}
	}

	public void updateCode(Package model, IFolder rootModelSrcFolder) throws CodeSyncException {
		long startTime = System.currentTimeMillis();
		try {
			start(model.getName(), startTime);
			// One call to the element sync covers the whole model and folder. On failure, finish
			// is skipped.
			memberSync.updateCode(model, rootModelSrcFolder);
			finish(model.getName(), startTime);
		} catch (CodeSyncException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(strings[0], e);
		}
	}

	/**
	 * Holds the two messages and the argument used above: strings[0] for updateCode failures,
	 * strings[1] for generateCode failures, and strings[2] for the unit syncer.
	 */
	private static final String[] strings;

	static {
		// Each entry is built by the same loop, which XORs every character with one of five keys
		// chosen by its index modulo 5 and then interns the result.
		String[] s = new String[3];
		char[] cs = "".toCharArray();
		int len = cs.length;
		for (int i = 0; i < len; i++) {
			switch (i % 5) {
			case 0:
				cs[i] ^= 114;
				break;
			case 1:
				cs[i] ^= 20;
				break;
			case 2:
				cs[i] ^= 101;
				break;
			case 3:
				cs[i] ^= 74;
				break;
			default:
				cs[i] ^= 6;
				break;
			}
		}
		s[0] = new String(cs).intern();
		cs = "".toCharArray();
		len = cs.length;
		for (int i = 0; i < len; i++) {
			switch (i % 5) {
			case 0:
				cs[i] ^= 114;
				break;
			case 1:
				cs[i] ^= 20;
				break;
			case 2:
				cs[i] ^= 101;
				break;
			case 3:
				cs[i] ^= 74;
				break;
			default:
				cs[i] ^= 6;
				break;
			}
		}
		s[1] = new String(cs).intern();
		cs = "".toCharArray();
		len = cs.length;
		for (int i = 0; i < len; i++) {
			switch (i % 5) {
			case 0:
				cs[i] ^= 114;
				break;
			case 1:
				cs[i] ^= 20;
				break;
			case 2:
				cs[i] ^= 101;
				break;
			case 3:
				cs[i] ^= 74;
				break;
			default:
				cs[i] ^= 6;
				break;
			}
		}
		s[2] = new String(cs).intern();
		strings = s;
	}

}
