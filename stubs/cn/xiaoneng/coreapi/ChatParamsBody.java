// Stand-in for Ntalker's ChatParamsBody (cn.xiaoneng, not served on Maven Central): the extra parameters
// of a chat; the app sends none.
package cn.xiaoneng.coreapi;

public class ChatParamsBody {
}
