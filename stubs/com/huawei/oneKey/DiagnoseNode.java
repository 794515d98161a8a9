// Stand-in for the outside Huawei player SDK (com.huawei.oneKey, not served by Maven Central):
// one entry of the one-key diagnosis table, filled from its JSON fields by SqmLiteHelp1 and read
// by DiagnoseModel.
package com.huawei.oneKey;

public class DiagnoseNode {
    public String traceId;
    public int errorCode;
    public String description;
    public String descriptionEnglish;
    public String solution;
    public String solutionEnglish;
    public String status;
}
