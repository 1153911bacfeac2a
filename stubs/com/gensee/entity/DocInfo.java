// Stand-in for the Gensee live/VOD SDK (com.gensee.entity.DocInfo), not the real SDK: a document of a recording (the stand-in
// recordings have none).
package com.gensee.entity;

public class DocInfo {
}
