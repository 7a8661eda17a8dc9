package app.calc;

public class Evaluator {

    /**
     * Held statically so cancel() can reach the running evaluation and clear its running flag.
     */
    public static volatile ExpressionEvaluator parser=null;

    public static String[] evaluate(String src){
        try {
            parser = new ExpressionEvaluator(src);
            BigNumber result=parser.evaluateSource();
            parser = null;
            String text=result.value.toString();
            // status selects the reply. Any value other than 0..3 throws and ends in the generic
            // error reply.
            switch(result.status){
                case 0: return new String[]{text,"false"};
                case 1: return new String[]{text,"true"};
                case 2: return new String[]{"已强制停止运算","false"};
                case 3: return new String[]{"函数不支持复数","true"};
                default: throw new Exception();
            }
        } catch (Exception e){
            e.printStackTrace();
            return new String[]{"未知错误","true"}; }
    }
    public static void cancel(){
        // Read once: the evaluating thread clears parser when it finishes.
        ExpressionEvaluator running=parser;
        if(running!=null){
            running.running=false;
            parser=null;
        }
    }
}
