package app.di2

import app.detail.state.ActionPayload
import app.detail.state.SettingNetworkConfig
import app.playlist.DetailsDependencies
import app.playlist.StoreDependencies
import di.definition.DefinitionKind
import di.definition.DefinitionSpec
import di.definition.ModuleContext
import di.instance.FactoryInstance
import di.module.InjectionModule
import di.registry.QualifierKeys
import modules.DefinitionSupport
import qualifiers.QualifierHolder
import kotlin.reflect.KClass

/**
 * Invoking this object registers four factory definitions on the given module.
 */
object AppModule : Function1<InjectionModule, Unit> {
    fun registerDefinitions(module: InjectionModule) {
        // Factory definition for SettingNetworkConfig
        val detailsFactory = ServiceFactory.kindZero;
        val rootQualifier = QualifierKeys.rootQualifier;
        val detailsScope = QualifierHolder.scopeQualifier();
        // All four definitions share this Factory kind.
        val factoryKind = DefinitionKind.Factory;
        val detailsSecondaryTypes = emptyList<Any>();
        // Requests for SettingNetworkConfig are served by ServiceFactory kind 0.
        val detailsType: KClass<*> = SettingNetworkConfig::class;
        // The secondary type list is empty, so the definition is registered under its primary type
        // alone.
        val detailsDefinition = DefinitionSpec(detailsScope, detailsType, null, detailsFactory, factoryKind, detailsSecondaryTypes);
        val detailsInstance = FactoryInstance(detailsDefinition);
        module.register(detailsInstance);
        // Factory definition for DetailsDependencies
        val dependenciesFactory = DataSourceFactory.INSTANCE;
        val dependenciesScope = QualifierHolder.scopeQualifier();
        val dependenciesSecondaryTypes = emptyList<Any>();
        // DataSourceFactory kind 0 builds this, and ServiceFactory kind 0 resolves it from the
        // scope.
        val dependenciesType: KClass<*> = DetailsDependencies::class;
        val dependenciesDefinition = DefinitionSpec(dependenciesScope, dependenciesType, null, dependenciesFactory, factoryKind, dependenciesSecondaryTypes);
        val dependenciesInstance = FactoryInstance(dependenciesDefinition);
        module.register(dependenciesInstance);
        // Factory definition for StoreDependencies
        val storeFactory = DataSourceFactory(1);
        val storeScope = QualifierHolder.scopeQualifier();
        val storeSecondaryTypes = emptyList<Any>();
        val storeType: KClass<*> = StoreDependencies::class;
        val storeDefinition = DefinitionSpec(storeScope, storeType, null, storeFactory, factoryKind, storeSecondaryTypes);
        val storeInstance = FactoryInstance(storeDefinition);
        module.register(storeInstance);
        // Only the StoreDependencies definition gets this extra step, applied after registration.
        DefinitionSupport.applyDefinition(ModuleContext(module, storeInstance));
        // Factory definition for ActionPayload
        val playlistFactory = ServiceFactory.kindOne;
        val playlistScope = QualifierHolder.scopeQualifier();
        val playlistSecondaryTypes = emptyList<Any>();
        // Served by ServiceFactory kind 1, which needs StoreDependencies to be resolvable.
        val playlistType: KClass<*> = ActionPayload::class;
        val playlistDefinition = DefinitionSpec(playlistScope, playlistType, null, playlistFactory, factoryKind, playlistSecondaryTypes);
        val playlistInstance = FactoryInstance(playlistDefinition);
        module.register(playlistInstance);
    }

    /**
     * Delegates, so the object can be passed wherever a module-configuring function is expected.
     */
    override fun invoke(module: InjectionModule) {
        registerDefinitions(module);
    }
}
