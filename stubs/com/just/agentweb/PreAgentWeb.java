// Stand-in for AgentWeb (com.just.agentweb.PreAgentWeb): the built AgentWeb before a URL is loaded.
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** The WebView is set up when the AgentWeb is created, so nothing is left to prepare. */
    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        return agentWeb.go(url);
    }
}
