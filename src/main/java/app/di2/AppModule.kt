/*
 * Registers four Koin factory definitions on a module: DetailsRoot and PlaylistRoot are built by
 * ServiceFactory kinds 0 and 1, and DetailsDependencies and StoreDependencies by DataSourceFactory
 * kinds 0 and 1. Every definition sits in the root scope with no qualifier and no secondary types,
 * so each is looked up by its exact class alone. Because invoke only delegates to
 * registerDefinitions, the object can be passed wherever a Function1<Module, Unit> is expected.
 */
package app.di2

import app.pellavia.mobile.feature.details.component.DetailsRoot
import app.pellavia.mobile.feature.details.component.PlaylistRoot
import app.playlist.DetailsDependencies
import app.playlist.StoreDependencies
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q
import kotlin.reflect.KClass

/**
 * The opt-in is needed because the definitions are built and indexed through Koin members marked
 * as internal API instead of the public DSL.
 */
@OptIn(KoinInternalApi::class)
object AppModule : Function1<Module, Unit> {
    fun registerDefinitions(module: Module) {
        // Factory definition for DetailsRoot
        val detailsFactory = ServiceFactory.kindZero;
        // The root scope's qualifier, as Koin names it
        val rootQualifier = _q("_root_");
        val detailsScope = rootQualifier;
        val factoryKind = Kind.Factory;
        // With no secondary types, a request for a supertype or interface of the registered class
        // will not match this definition.
        val detailsSecondaryTypes = emptyList<KClass<*>>();
        // Requests for DetailsRoot are served by ServiceFactory kind 0.
        val detailsType: KClass<*> = DetailsRoot::class;
        // The third argument is the qualifier; leaving it null means the key is formed from the
        // type and scope only.
        val detailsDefinition = BeanDefinition(detailsScope, detailsType, null, detailsFactory, factoryKind, detailsSecondaryTypes);
        // A FactoryInstanceFactory runs the definition function again on every resolution, so each
        // request returns a new object.
        val detailsInstance = FactoryInstanceFactory(detailsDefinition);
        // Indexing adds the factory to the module under the key derived from its primary type,
        // qualifier and scope.
        module.indexPrimaryType(detailsInstance);
        // Factory definition for DetailsDependencies
        val dependenciesFactory = DataSourceFactory.INSTANCE;
        val dependenciesScope = rootQualifier;
        val dependenciesSecondaryTypes = emptyList<KClass<*>>();
        val dependenciesType: KClass<*> = DetailsDependencies::class;
        val dependenciesDefinition = BeanDefinition(dependenciesScope, dependenciesType, null, dependenciesFactory, factoryKind, dependenciesSecondaryTypes);
        val dependenciesInstance = FactoryInstanceFactory(dependenciesDefinition);
        module.indexPrimaryType(dependenciesInstance);
        // Factory definition for StoreDependencies
        val storeFactory = DataSourceFactory(1);
        val storeScope = rootQualifier;
        val storeSecondaryTypes = emptyList<KClass<*>>();
        val storeType: KClass<*> = StoreDependencies::class;
        val storeDefinition = BeanDefinition(storeScope, storeType, null, storeFactory, factoryKind, storeSecondaryTypes);
        val storeInstance = FactoryInstanceFactory(storeDefinition);
        module.indexPrimaryType(storeInstance);
        // Factory definition for PlaylistRoot
        val playlistFactory = ServiceFactory.kindOne;
        val playlistScope = rootQualifier;
        val playlistSecondaryTypes = emptyList<KClass<*>>();
        val playlistType: KClass<*> = PlaylistRoot::class;
        val playlistDefinition = BeanDefinition(playlistScope, playlistType, null, playlistFactory, factoryKind, playlistSecondaryTypes);
        val playlistInstance = FactoryInstanceFactory(playlistDefinition);
        module.indexPrimaryType(playlistInstance);
    }

    override fun invoke(module: Module) {
        registerDefinitions(module);
    }
}
