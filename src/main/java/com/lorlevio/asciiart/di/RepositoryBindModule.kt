/*
 * Tells Hilt which concrete class to supply when code asks for PreferenceRepository,
 * OptionRepository or FigletFontProvider in the application-wide component. The @Binds methods
 * have no bodies: each only maps an interface request to its implementation, which Hilt builds
 * through that class's injectable constructor. An interface that loses its binding here has no
 * provider and the dependency graph fails to build.
 */
package com.lorlevio.asciiart.di

import com.lorlevio.asciiart.data.figlet.FigletFontProvider
import com.lorlevio.asciiart.data.figlet.FigletFontProviderImpl
import com.lorlevio.asciiart.data.option.OptionRepository
import com.lorlevio.asciiart.data.option.OptionRepositoryImpl
import com.lorlevio.asciiart.data.preference.PreferenceRepository
import com.lorlevio.asciiart.data.preference.PreferenceRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds each repository interface to its implementation; the implementations are singletons.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryBindModule {

    @Binds
    abstract fun bindPreferenceRepository(impl: PreferenceRepositoryImpl): PreferenceRepository

    @Binds
    abstract fun bindOptionRepository(impl: OptionRepositoryImpl): OptionRepository

    @Binds
    abstract fun bindFigletFontProvider(impl: FigletFontProviderImpl): FigletFontProvider
}
