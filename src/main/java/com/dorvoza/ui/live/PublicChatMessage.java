/*
 * Declares a chat message type that adds no members to AbsChatMessage.
 */
package com.dorvoza.ui.live;

import com.gensee.entity.chat.AbsChatMessage;

public class PublicChatMessage extends AbsChatMessage {

}
