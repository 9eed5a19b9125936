package com.rw.mango.ui.web.websettings;

import com.just.agentweb.AbsAgentWebSettings;

/**
 * The app's WebView settings: AgentWeb's own, which turn on JavaScript (the page bridge
 * Js2Android needs it) and DOM storage; the app adds nothing to them.
 */
public class WebSettingsImpl extends AbsAgentWebSettings {
}
