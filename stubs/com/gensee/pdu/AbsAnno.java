// Stand-in for the Gensee live/VOD SDK (com.gensee.pdu.AbsAnno), not the real SDK: a page annotation (the stand-in makes none).
package com.gensee.pdu;

public abstract class AbsAnno {
}
