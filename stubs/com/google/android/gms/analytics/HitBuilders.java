// Stand-in for the analytics service's hit builders: each builds the fields of one hit, which
// Tracker.send logs.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the analytics library, set here is not public, and EventBuilder lacks setValue and the
 * category-action constructor.
 */
public class HitBuilders {
	static class HitBuilder<T extends HitBuilder<T>> {
		private final Map<String, String> fields = new HashMap<String, String>();

		HitBuilder(String hitType) {
			fields.put("&t", hitType);
		}

		@SuppressWarnings("unchecked")
		T set(String name, String value) {
			fields.put(name, value);
			return (T) this;
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(fields);
		}
	}

	public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
		public AppViewBuilder() {
			super("screenview");
		}
	}

	public static class EventBuilder extends HitBuilder<EventBuilder> {
		public EventBuilder() {
			super("event");
		}

		public EventBuilder setCategory(String category) {
			return set("&ec", category);
		}

		public EventBuilder setAction(String action) {
			return set("&ea", action);
		}

		public EventBuilder setLabel(String label) {
			return set("&el", label);
		}
	}
}
