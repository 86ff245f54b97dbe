package com.ap.imms.helper;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** Root of the PID options XML (ver attribute, one Opts element) for the RD service CAPTURE intent. */
@Root(name = "PidOptions")
public class PidOptions {
    @Attribute(name = "ver", required = false) public String ver;
    @Element(name = "Opts", required = false) public Opts Opts;
}
