// Stand-in for the game client: keeps settings as text by group and key and reads them through config interfaces.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value)
	{
		values.put(group + "." + key, String.valueOf(value));
	}

	/**
	 * @return the interface answering each setting with the value set for it, else with its default
	 */
	public <T> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			String value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			return value == null ? InvocationHandler.invokeDefault(proxy, method, args) : parse(value, method.getReturnType());
		}));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object parse(String value, Class<?> type)
	{
		if (type == boolean.class)
		{
			return Boolean.parseBoolean(value);
		}
		// This stub converts only booleans and enums, and any other return type gets the stored
		// text. RuneLite also converts numbers and other types.
		return type.isEnum() ? Enum.valueOf((Class) type, value) : value;
	}
}
