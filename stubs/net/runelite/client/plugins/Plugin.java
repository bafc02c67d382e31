// Stand-in for the game client: the base of a plug-in, a Guice module and a pf4j extension point.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;

import org.pf4j.ExtensionPoint;

public abstract class Plugin implements Module, ExtensionPoint
{
	/**
	 * Set by the client when it loads the plug-in.
	 */
	Injector injector;

	@Override
	public void configure(Binder binder)
	{
	}

	protected void startUp() throws Exception
	{
	}

	protected void shutDown() throws Exception
	{
	}

	/**
	 * Nothing in this stub fills the field, so this gives null unless package code sets it; in the
	 * client the plug-in manager sets it when it builds the plug-in.
	 */
	public final Injector getInjector()
	{
		return injector;
	}
}
