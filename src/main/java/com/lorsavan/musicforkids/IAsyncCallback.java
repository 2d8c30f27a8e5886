/*
 * Declares two no-argument callbacks, workToDo and onComplete, which every implementer must
 * supply.
 */
package com.lorsavan.musicforkids;

public interface IAsyncCallback 
{

 void workToDo();

 void onComplete();
}
